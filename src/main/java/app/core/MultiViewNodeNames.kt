// The helpers the multi-view slot layout (PlayerSettingsContent, class id 1) calls under R8's merged
// names while it emits its Column/Row/Box nodes by hand: key hash, applier check and node updates
// (forwarders to aj1/ComposeChecks), modifier sizing, the Box policy, the Row/Column policies it
// holds under their own types (the node constructor is NodeConstructor.java).
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object NodeHelper {
    /** Folds the 64-bit compound key hash into the node's int key hash. */
    @JvmStatic
    fun keyHash(hash: Long): Int = aj1.s(hash)

    /** The check before a node is emitted: the composer's applier is an Applier. */
    @JvmStatic
    fun isValidApplier(applier: Any?): Boolean = aj1.K(applier)

    /** Sets a Box node's measure policy and composition locals; hands the key hash on. */
    @JvmStatic
    fun setBoxPolicy(composer: Composer, policy: MeasurePolicy, composer2: Composer, locals: CompositionLocalMap, hash: Int): Int =
        aj1.t(composer, policy, composer2, locals, hash)

    /** The same for a Row node. */
    @JvmStatic
    fun setRowPolicy(composer: Composer, policy: MeasurePolicy, composer2: Composer, locals: CompositionLocalMap, hash: Int): Int =
        aj1.t(composer, policy, composer2, locals, hash)

    /** Sets the key hash, runs the reconcile step and sets the modifier of the node being emitted. */
    @JvmStatic
    fun applyNode(composer: Composer, hash: Int, composer2: Composer, composer3: Composer, modifier: Modifier) =
        aj1.H(composer, hash, composer2, composer3, modifier)
}

object ComposerChecks {
    /** The composer's compound key hash (currentCompositeKeyHashCode). */
    @JvmStatic
    fun currentKey(composer: Composer): Long = ComposeChecks.keyHashOf(composer)

    /** Fails as Compose does when the applier is not the expected one. */
    @JvmStatic
    fun invalidApplier() = ComposeChecks.invalidApplier()
}

object ModifierSizing {
    /** modifier.fillMaxSize(). */
    @JvmStatic
    fun fillMax(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** Modifier.then(element): a sizing element as a modifier chain. */
    @JvmStatic
    fun fillWith(element: Modifier): Modifier = Modifier.then(element)

    /** Modifier.then(element) for a weight element. */
    @JvmStatic
    fun withElement(element: Modifier): Modifier = Modifier.then(element)
}

object BoxPolicies {
    /** The Box measure policy for contentAlignment and propagateMinConstraints. */
    @JvmStatic
    fun remember(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxAlignment.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** A Column's measure policy under the type the lowered code holds it by (equal when the policy is). */
data class ColumnPolicy(val policy: MeasurePolicy) : MeasurePolicy by policy

/** A Row's measure policy under the type the lowered code holds it by (equal when the policy is). */
data class RowPolicy(val policy: MeasurePolicy) : MeasurePolicy by policy

object ArgumentChecks {
    /** require(false) { message }: the weight check of Row/Column scopes. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
