/*
 * Wraps a downstream Emitter in one of two modes chosen by the constructor. Mode 0 forwards a
 * value only when it differs from the last one stored in the shared fm3 holder. Mode 1 forwards
 * every value and records any exception the downstream throws in that same holder.
 */
package app.core

import app.core.fm3

internal class DistinctEmitter private constructor(
    private val kind: Int,
    private val localWasNotify: Emitter,
    private val lastValue: fm3
) : Emitter {

    constructor(source: DistinctFlow, lastValue: fm3, downstream: Emitter) : this(0, downstream, lastValue)

    constructor(downstream: Emitter, lastValue: fm3) : this(1, downstream, lastValue)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val lastStop = lastValue.U

                // NO_VALUE marks that nothing was emitted yet, so the first value always passes.
                if (lastStop === SharedDefaults.NO_VALUE || lastStop != value) {
                    lastValue.U = value
                    localWasNotify.emit(value)
                }
            }
            else -> {
                try {
                    localWasNotify.emit(value)
                } catch (e: Throwable) {
                    // Remember the downstream failure before rethrowing it.
                    lastValue.U = e
                    throw e
                }
            }
        }
    }
}
