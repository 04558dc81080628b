// androidx.compose.runtime.Updater (a value class whose members Java cannot name) under the name
// its Java callers use: the node updates of an inlined Layout, with the composer passed in. The
// blocks are ComposeUiNode's setters, taken untyped as their callers hold them.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
object ComposeNodeUpdater {
    /** Updater.set(value, block): applies block when inserting or when value changed. */
    @JvmStatic
    fun set(value: Any?, composer: Composer, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    @JvmStatic
    fun s(value: Any?, composer: Composer, block: Function2<*, *, *>) = set(value, composer, block)

    @JvmStatic
    fun Set(value: Any?, composer: Composer, block: Function2<*, *, *>) = set(value, composer, block)

    /**
     * Updater.set(value, block): its callers set a new node's measure policy, locals and modifier with it, which
     * Updater.update would leave unset on insertion (the node then fails with "Undefined measure").
     */
    @JvmStatic
    fun update(value: Any?, composer: Composer, block: Function2<*, *, *>) = set(value, composer, block)

    /** Updater.set(compositeKeyHash, block), the Int form. */
    @JvmStatic
    fun setInt(composer: Composer, value: Int, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Int) -> Unit)

    @JvmStatic
    fun setKeyHash(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    /** Updater.reconcile(block): applies block on every pass (ApplyOnDeactivatedNodeAssertion). */
    @JvmStatic
    fun init(composer: Composer, block: Function1<*, *>) =
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)

    /** init under the name the turbo splash calls. */
    @JvmStatic
    fun runInit(composer: Composer, block: Function1<*, *>) = init(composer, block)

    @JvmStatic
    fun update(composer: Composer, block: Function1<*, *>) = init(composer, block)

    /** Updater.reconcile(block), under the name the link-key row uses. */
    @JvmStatic
    fun applyUpdate(composer: Composer, block: Function1<*, *>) = init(composer, block)

    @JvmStatic
    fun setKey(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    /** Updater.reconcile(block), as run. */
    @JvmStatic
    fun run(composer: Composer, block: Function1<*, *>) = init(composer, block)

    /** Updater.set(compositeKeyHash, setKeyHash), the hash boxed. */
    @JvmStatic
    fun updateKeyHash(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    /** Updater.reconcile(init). */
    @JvmStatic
    fun initNode(composer: Composer, block: Function1<*, *>) = init(composer, block)

    @JvmStatic
    fun updateKey(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    @JvmStatic
    fun applyHook(composer: Composer, block: Function1<*, *>) = init(composer, block)

    @JvmStatic
    fun setCompositeHash(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    /** Updater.reconcile(block), under the name some callers use. */
    @JvmStatic
    fun runHook(composer: Composer, block: Function1<*, *>) = init(composer, block)


    /** Updater.reconcile(block), under the name the TV guide uses. */
    @JvmStatic
    fun apply(composer: Composer, block: Function1<*, *>) = init(composer, block)

    /** Updater.set(compositeKeyHash, block), the hash boxed. */
    @JvmStatic
    fun setBoxed(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    /** setInt (the compound key hash), under the name the settings cards use. */
    @JvmStatic
    fun SetKeyHash(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    /** init (the attach block), under the name the settings cards use. */
    @JvmStatic
    fun Attach(composer: Composer, block: Function1<*, *>) = init(composer, block)

    // The hero banner's (HeroBannerContent) names for these.
    @JvmStatic
    fun j(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    @JvmStatic
    fun q(composer: Composer, block: Function1<*, *>) = init(composer, block)

    /** init, under GradientBackdropContent's name. */
    @JvmStatic
    fun runUpdate(composer: Composer, block: Function1<*, *>) = init(composer, block)

    /** setInt, under the name the cast screen calls. */
    @JvmStatic
    fun update(composer: Composer, value: Int, block: Function2<*, *, *>) = setInt(composer, value, block)

    /** init, under the name the cast screen calls. */
    @JvmStatic
    fun initialize(composer: Composer, block: Function1<*, *>) = init(composer, block)

    /** The cached Icons.Rounded.Stop the cast screen builds on first use. */
    @JvmField
    var stopIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
}
