/*
 * Emits the value of each occupied slot in a table whose 64-bit words each hold eight control
 * bytes, setting the sink's position to the slot index before each emit.
 */
package app.core

class ByteSequenceDecoder(
    private val source: WordSource,
    private val sink: IndexSink,
) {
    suspend fun decode(emitter: ValueEmitter) {
        val bytesSnapshot = source.data
        val indexSnapshot = bytesSnapshot.words.size - 2

        // With fewer than two words there is no group to scan.
        if (indexSnapshot < 0) {
            return
        }

        for (group in 0..indexSnapshot) {
            var word = bytesSnapshot.words[group]
            // Skip groups in which no control byte marks an occupied slot.
            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                // The last group has only 7 usable control bytes.
                val byteCount = 8 - ((group - indexSnapshot).inv() ushr 31)
                // Example: with indexSnapshot 3, group 3 gives 8 - 1 = 7 bytes, while group 1
                // gives 8.
                for (slot in 0 until byteCount) {
                    val byteVal = word and 0xFFL
                    if (byteVal < 0x80L) {
                        // Group 2, slot 5 maps to index 21.
                        val index = (group shl 3) + slot
                        sink.position = index
                        emitter.emit(source.data.values[index])
                    }
                    word = word shr 8
                }
                if (byteCount != 8) {
                    return
                }
            }
        }
    }
}
