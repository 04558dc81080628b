package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Timed coroutine bodies selected by [label]:
 *  • 0 — reveals list items one at a time, 170 ms apart
 *  • 1 — ticks [ticker] 18 times, 16 ms apart
 */
class CookieRefresh private constructor(
    private val label: Int,
    private val counter: MutableIntState?,
    private val items: State<List<*>>?,
    private val ticker: MutableIntState?
) : suspend (CoroutineScope) -> Unit {

    constructor(ticker: MutableIntState) : this(1, null, null, ticker)

    constructor(counter: MutableIntState, items: State<List<*>>) : this(0, counter, items, null)

    override suspend fun invoke(p1: CoroutineScope) {
        when (label) {
            0 -> {
                val counter = counter!!
                // The first item shows at once, and with 0 or 1 items the loop below never runs.
                counter.set(1)
                // Size is read once, so later list changes do not extend the reveal.
                val count = items!!.value.size
                // With four items, the last one appears after 3 × 170 = 510 ms.
                for (idx in 2..count) {
                    delay(170L)
                    counter.set(idx)
                }
            }

            else -> {
                val ticker = ticker!!
                // Eighteen ticks with a 16 ms pause after each one take about 288 ms.
                repeat(18) {
                    ticker.tick()
                    delay(16L)
                }
            }
        }
    }
}

/** Shows the first [count] items. */
private fun MutableIntState.set(count: Int) {
    intValue = count
}

/** Advances the frame counter by one. */
private fun MutableIntState.tick() {
    intValue += 1
}
