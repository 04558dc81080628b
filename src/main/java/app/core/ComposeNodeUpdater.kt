// androidx.compose.runtime.Updater (a value class whose members Java cannot name) under the name
// its Java callers use: the node updates of an inlined Layout, with the composer passed in.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeNodeUpdater {
    /** Updater.set(value, block): applies block when inserting or when value changed. */
    @JvmStatic
    fun <T, V> set(value: V, composer: Composer, block: (T, V) -> Unit) =
        Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T, V> s(value: V, composer: Composer, block: (T, V) -> Unit) = set(value, composer, block)

    @JvmStatic
    fun <T, V> Set(value: V, composer: Composer, block: (T, V) -> Unit) = set(value, composer, block)

    /** Updater.update(value, block): like set, but not applied on insertion. */
    @JvmStatic
    fun <T, V> update(value: V, composer: Composer, block: (T, V) -> Unit) =
        Updater<T>(composer).update(value, block)

    /** Updater.set(compositeKeyHash, block), the Int form. */
    @JvmStatic
    fun <T> setInt(composer: Composer, value: Int, block: (T, Int) -> Unit) =
        Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T> setKeyHash(composer: Composer, value: Int, block: (T, Int) -> Unit) = setInt(composer, value, block)

    /** Updater.reconcile(block): applies block on every pass (ApplyOnDeactivatedNodeAssertion). */
    @JvmStatic
    fun <T> init(composer: Composer, block: (T) -> Unit) = Updater<T>(composer).reconcile(block)

    @JvmStatic
    fun <T> update(composer: Composer, block: (T) -> Unit) = init(composer, block)
}
