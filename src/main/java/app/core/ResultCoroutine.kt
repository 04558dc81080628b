package app.core

/**
 * Loads from [base] for the given flag, selected by [label]:
 *  • 0 — fetches a result; a failure is wrapped together with a fallback number
 *  • 1 — fetches the latest value and pairs it with its hash and a number
 *
 * The number is [fallbackValue] when the flag is off, else taken from the source's provider.
 */
class PreviewFetcher(
    private val base: PreviewSource,
    private val fallbackValue: Int,
    private val label: Int
) : suspend (Boolean) -> Any {

    override suspend fun invoke(p1: Boolean): Any {
        val enabled = p1
        return when (label) {
            0 -> {
                val result: FetchResult = try {
                    base.fetch(enabled)
                } catch (err: Throwable) {
                    // The provider is consulted only when the flag is on; if it throws, that error
                    // escapes this catch.
                    val value = if (!enabled) fallbackValue else base.intProvider().get()
                    FetchFailure(err, value)
                }
                // The flag travels with the result.
                result to enabled
            }

            else -> {
                val latest = base.fetchLatest()
                val value = if (!enabled) fallbackValue else base.intProvider().get()
                // A null latest value gets hash 0.
                FetchSnapshot(latest, latest?.hashCode() ?: 0, value)
            }
        }
    }
}
