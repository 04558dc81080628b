// Stand-in, not part of the app: the provider stand-in's media, made here in code. A short MPEG-TS
// (PAT, PMT, one AAC audio stream in ADTS frames of zeros at 8 kHz, PCR on the audio PID) that
// media3's TsExtractor parses, with its length known from the PCRs, so the player can seek in it.
package standin.provider

import java.io.ByteArrayOutputStream

object TsStream {
    private const val PMT_PID = 0x100
    private const val AUDIO_PID = 0x101
    /** 90 kHz ticks of one AAC frame (1024 samples at 8 kHz). */
    private const val FRAME_TICKS = 90_000L * 1024 / 8000

    /** [seconds] of stream. */
    fun build(seconds: Int): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(packet(0, 0, section(0x00, byteArrayOf(0, 1, 0xC1.toByte(), 0, 0, 0, 1, (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte())), null))
        val stream = byteArrayOf(0x0F, (0xE0 or (AUDIO_PID shr 8)).toByte(), AUDIO_PID.toByte(), 0xF0.toByte(), 6, 0x0A, 4) + "eng".toByteArray() + 0
        out.write(packet(PMT_PID, 0, section(0x02, byteArrayOf(0, 1, 0xC1.toByte(), 0, 0, (0xE0 or (AUDIO_PID shr 8)).toByte(), AUDIO_PID.toByte(), 0xF0.toByte(), 0) + stream), null))
        val frames = (seconds * 90_000L / FRAME_TICKS).toInt()
        for (i in 0 until frames) {
            val pts = 90_000L + i * FRAME_TICKS
            out.write(packet(AUDIO_PID, i, pes(pts, adts(16)), pts))
        }
        return out.toByteArray()
    }

    /** One TS packet: [payload] after an adaptation field that carries [pcr] (when given) and the stuffing. */
    private fun packet(pid: Int, counter: Int, payload: ByteArray, pcr: Long?): ByteArray {
        val p = ByteArray(188) { 0xFF.toByte() }
        p[0] = 0x47; p[1] = (0x40 or (pid shr 8)).toByte(); p[2] = pid.toByte(); p[3] = (0x30 or (counter and 15)).toByte()
        val fieldLength = 183 - payload.size
        p[4] = fieldLength.toByte()
        if (fieldLength > 0) p[5] = if (pcr != null) 0x10 else 0
        if (pcr != null) {
            p[6] = (pcr shr 25).toByte(); p[7] = (pcr shr 17).toByte(); p[8] = (pcr shr 9).toByte(); p[9] = (pcr shr 1).toByte()
            p[10] = ((pcr and 1).toInt() shl 7 or 0x7E).toByte(); p[11] = 0
        }
        payload.copyInto(p, 188 - payload.size)
        return p
    }

    /** A PSI section behind its pointer field: [tableId], [body], CRC-32/MPEG-2. */
    private fun section(tableId: Int, body: ByteArray): ByteArray {
        val length = body.size + 4
        val head = byteArrayOf(tableId.toByte(), (0xB0 or (length shr 8)).toByte(), length.toByte()) + body
        var crc = -1
        for (b in head) {
            crc = crc xor (b.toInt() and 0xFF shl 24)
            repeat(8) { crc = if (crc < 0) crc shl 1 xor 0x04C11DB7 else crc shl 1 }
        }
        return byteArrayOf(0) + head + byteArrayOf((crc ushr 24).toByte(), (crc ushr 16).toByte(), (crc ushr 8).toByte(), crc.toByte())
    }

    /** A PES packet of the audio stream with its PTS. */
    private fun pes(pts: Long, data: ByteArray): ByteArray {
        val length = data.size + 8
        val head = byteArrayOf(0, 0, 1, 0xC0.toByte(), (length shr 8).toByte(), length.toByte(), 0x80.toByte(), 0x80.toByte(), 5,
            (0x21 or ((pts shr 29).toInt() and 0x0E)).toByte(), (pts shr 22).toByte(), ((pts shr 14).toInt() or 1).toByte(),
            (pts shr 7).toByte(), ((pts shl 1).toInt() or 1).toByte())
        return head + data
    }

    /** An ADTS frame (AAC LC, 8 kHz, mono) with [size] bytes of zeros after its header. */
    private fun adts(size: Int): ByteArray {
        val length = size + 7
        return byteArrayOf(0xFF.toByte(), 0xF1.toByte(), (0x40 or (11 shl 2)).toByte(), (0x40 or (length shr 11)).toByte(),
            (length shr 3).toByte(), ((length and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte()) + ByteArray(size)
    }
}
