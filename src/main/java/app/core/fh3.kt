// The minified name of androidx.compose.runtime.Updater's outlined members (value class, not
// reachable from Java by name): s = set, j = set of the composite key hash, q = reconcile.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object fh3 {
    @JvmStatic
    fun <T, V> s(value: V, composer: Composer, block: (T, V) -> Unit) =
        Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T> j(composer: Composer, hash: Int, block: (T, Int) -> Unit) =
        Updater<T>(composer).set(hash, block)

    @JvmStatic
    fun <T> q(composer: Composer, block: (T) -> Unit) = Updater<T>(composer).reconcile(block)
}
