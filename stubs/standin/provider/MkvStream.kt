// Stand-in, not part of the app: a provider stand-in medium made here in code, as TsStream's is. A short
// Matroska file with two audio tracks (16-bit PCM of zeros at 8 kHz, mono), each with its language, and a
// UTF-8 text subtitle track with its language (declared only; no cue is shown). media3's MatroskaExtractor
// reads it, and this host plays PCM without a decoder, so the player can select each of its tracks.
package standin.provider

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object MkvStream {
    private const val RATE = 8000
    /** Milliseconds of audio in each block. */
    private const val BLOCK_MS = 100

    /** [seconds] of stream: a PCM track per [audioLanguages] entry (ISO 639-2 codes), then a [subtitleLanguage] text track. */
    fun build(seconds: Int, audioLanguages: List<String>, subtitleLanguage: String): ByteArray {
        val header = element(0x1A45DFA3, uint(0x4286, 1) + uint(0x42F7, 1) + uint(0x42F2, 4) + uint(0x42F3, 8) +
            element(0x4282, "matroska".toByteArray()) + uint(0x4287, 4) + uint(0x4285, 2))
        val info = element(0x1549A966, uint(0x2AD7B1, 1_000_000) + element(0x4489, ByteBuffer.allocate(8).putDouble(seconds * 1000.0).array()))
        var entries = ByteArray(0)
        audioLanguages.forEachIndexed { i, language ->
            val audio = element(0xE1, element(0xB5, ByteBuffer.allocate(8).putDouble(RATE.toDouble()).array()) + uint(0x9F, 1) + uint(0x6264, 16))
            entries += track(i + 1, 2, "A_PCM/INT/LIT", language, audio)
        }
        entries += track(audioLanguages.size + 1, 0x11, "S_TEXT/UTF8", subtitleLanguage, ByteArray(0))
        val out = ByteArrayOutputStream()
        val block = ByteArray(RATE * 2 * BLOCK_MS / 1000)
        for (second in 0 until seconds) {
            var blocks = ByteArray(0)
            for (offset in 0 until 1000 step BLOCK_MS) for (t in audioLanguages.indices) {
                // A SimpleBlock: track number, timestamp relative to the cluster's, keyframe flag, the samples.
                blocks += element(0xA3, byteArrayOf((0x80 or (t + 1)).toByte(), (offset shr 8).toByte(), offset.toByte(), 0x80.toByte()) + block)
            }
            out.write(element(0x1F43B675, uint(0xE7, second * 1000L) + blocks))
        }
        return header + element(0x18538067, info + element(0x1654AE6B, entries) + out.toByteArray())
    }

    private fun track(number: Int, type: Int, codec: String, language: String, settings: ByteArray): ByteArray =
        element(0xAE, uint(0xD7, number.toLong()) + uint(0x73C5, number.toLong()) + uint(0x83, type.toLong()) +
            element(0x86, codec.toByteArray()) + element(0x22B59C, language.toByteArray()) + settings)

    /** An EBML element: its id, its size in eight bytes, [data]. */
    private fun element(id: Int, data: ByteArray): ByteArray {
        val idBytes = (3 downTo 0).map { (id shr (8 * it)).toByte() }.dropWhile { it == 0.toByte() }.toByteArray()
        val size = ByteArray(8) { (data.size.toLong() shr (8 * (7 - it))).toByte() }.also { it[0] = 0x01 }
        return idBytes + size + data
    }

    /** An unsigned integer element in eight bytes. */
    private fun uint(id: Int, value: Long): ByteArray = element(id, ByteArray(8) { (value shr (8 * (7 - it))).toByte() })
}
