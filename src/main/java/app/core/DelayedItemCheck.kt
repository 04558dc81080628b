package app.core

// Retries the item at the given index once more after a short delay.
class DelayedItemCheck(
    private val enabled: Boolean,
    private val items: List<Callback>,
    private val index: Int
) {
    suspend fun run() {
        if (!enabled) return
        CoroutineLauncher.delay(45L)
        // Index must be within items, or this throws.
        if (attempt(items[index])) return
        CoroutineLauncher.delay(60L)
        attempt(items[index])
    }
}
