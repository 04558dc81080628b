package app.core

// Represents a coroutine that awaits a float pair
class FloatPairSender(
    private val owner: FloatPairOwner,
    private val offsetX: Float,
    private val offsetY: Float
) {
    suspend fun send() {
        // Both floats packed into one long: x in the high 32 bits, y in the low 32 bits
        val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        ChannelDetailContent.awaitTimeout(owner.contextHolder, packed)
    }
}
