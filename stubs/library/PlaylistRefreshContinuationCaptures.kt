// Stand-ins for what the library kind of PlaylistRefreshContinuation reads: R8 merged DataStore's
// write step (mode 0: take the next version, emit the value, report it to the in-memory cache) into
// that class, and the data flow, its version counter and cache are internal to DataStore. Nothing in
// the app creates that mode (the app's modes are 1, 2 and 3); the real library runs its own code.
// Each stand-in has the members mode 0 calls.
package app.core

import java.util.concurrent.atomic.AtomicInteger

/** Mode 0's source: the version counter and the cache listener. */
class TrackedFlow {
    private val sequence = Sequence()
    @JvmField val listener = Listener()

    fun emissionSequence(): Sequence = sequence

    class Sequence {
        @JvmField val holder = Holder()
    }

    class Holder {
        @JvmField val counter = AtomicInteger()
    }

    class Listener {
        @Suppress("UNUSED_PARAMETER")
        fun onEmitted(emission: Emission) {}
    }
}

/** The emitted value with its hash and version. */
class Emission(@JvmField val value: Any?, @JvmField val hash: Int, @JvmField val version: Int)
