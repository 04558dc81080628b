// R8 outline holder aj1: the steps of an inlined Layout that R8 outlined (no library class): s folds
// the compound key hash, K checks the applier, t and u set the measure policy and the locals and hand
// the key hash on, H sets the key hash, runs the reconcile step and sets the modifier.
package app.core

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object aj1 {
    /** The compound key hash folded to an int: its high and low halves xor-ed. */
    @JvmStatic
    fun s(hash: Long): Int = (hash xor (hash ushr 32)).toInt()

    /** Whether the composer's applier is an Applier (the check before a node is emitted). */
    @JvmStatic
    fun K(applier: Any?): Boolean = applier is Applier<*>

    /** Sets the measure policy and the composition locals of the node being emitted; returns hash. */
    @JvmStatic
    fun t(composer: Composer, policy: Any?, composer2: Composer, locals: Any?, hash: Int): Int {
        fh3.s(policy, composer, jg0.f)
        fh3.s(locals, composer2, jg0.e)
        return hash
    }

    /** The same steps for a Row's node. */
    @JvmStatic
    fun u(composer: Composer, policy: Any?, composer2: Composer, locals: Any?, hash: Int): Int = t(composer, policy, composer2, locals, hash)

    /** Sets the key hash, runs the reconcile step and sets the modifier of the node being emitted. */
    @JvmStatic
    fun H(composer: Composer, hash: Int, composer2: Composer, composer3: Composer, modifier: Modifier) {
        fh3.j(composer, hash, jg0.g)
        fh3.q(composer2, jg0.h)
        fh3.s(modifier, composer3, jg0.d)
    }
}
