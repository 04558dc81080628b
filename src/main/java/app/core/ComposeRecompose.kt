// R8's outlined node-update steps (merged under this name): the composite key hash set and the
// reconcile block of an inlined Layout, through androidx.compose.runtime.Updater.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
object ComposeRecompose {
    /** set(compositeKeyHash, setKeyHash), then reconcile(init). */
    @JvmStatic
    fun updateKeyAndInit(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) {
        Updater<Any?>(composer).set(hash, setKeyHash as Any?.(Int) -> Unit)
        Updater<Any?>(reconciling).reconcile(init as Any?.() -> Unit)
    }
}
