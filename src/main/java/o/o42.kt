/*
 * Abstract job node that is also a ti2 list node; job must be assigned before h(), getParent(),
 * dispose() or toString() run, because lateinit throws otherwise. dispose() loops on the job's
 * state: if that state is this node, a CAS swaps it for xu.j; if it is another o42, nothing
 * happens; if it is a ty1 whose b() is non-null, this node is unlinked by replacing its next
 * pointer with an en3 marker.
 */
package o

abstract class o42 : ti2(), yv0, ty1 {
    lateinit var job: w42

    final override fun b(): tx2? = null

    final override fun dispose() {
        val w = h()
        while (true) {
            val updater = w42.U
            val o1 = updater.get(w)
            if (o1 !is o42) {
                if (o1 is ty1 && o1.b() != null) {
                    while (true) {
                        val nextUpdater = ti2.U
                        val o2 = nextUpdater.get(this)
                        if (o2 is en3) return
                        if (o2 === this) return
                        val ti = o2 as ti2
                        val removedUpdater = ti2.W
                        var en = removedUpdater.get(ti) as en3?
                        if (en == null) {
                            en = en3(ti)
                            removedUpdater.set(ti, en)
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, o2, en)) {
                                ti.d()
                                return
                            }
                        } while (nextUpdater.get(this) === o2)
                    }
                }
                return
            }
            if (o1 !== this) break
            // A failed CAS retries while the state is unchanged; a changed state returns to the
            // outer loop and is checked again.
            val j = xu.j
            do {
                if (updater.compareAndSet(w, o1, j)) return
            } while (updater.get(w) === o1)
        }
    }

    open fun getParent(): l42 = h()

    fun h(): w42 = job

    final override fun isActive(): Boolean = true

    final override fun toString(): String {
        return javaClass.simpleName + "@" + bp0.w(this) + "[job@" + bp0.w(h()) + "]"
    }

    abstract fun i(): Boolean

    abstract fun j(p0: Throwable?)
}
