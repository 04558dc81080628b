// The minified name of androidx.compose.runtime.Updater's outlined members (value class, not
// reachable from Java by name): s = set, j = set of the composite key hash, q = reconcile. The
// blocks are ComposeUiNode's setters, taken untyped as their callers hold them.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
object fh3 {
    @JvmStatic
    fun s(value: Any?, composer: Composer, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    @JvmStatic
    fun j(composer: Composer, hash: Int, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(hash, block as Any?.(Int) -> Unit)

    @JvmStatic
    fun q(composer: Composer, block: Function1<*, *>) = Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
}
