// R8-merged static holder xu, member by member: the composer's compound key hash and invalid applier
// (runtime ComposablesKt) and Modifier.alpha.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object xu {
    /** The compound key hash of the composer's current group. */
    @JvmStatic
    fun w(composer: Composer): Long = composer.compositeKeyHashCode

    /** Fails as Compose does when a node's applier is not the expected one (ComposablesKt.invalidApplier). */
    @JvmStatic
    fun A(): Unit = error("Invalid applier")

    /** Modifier.alpha(alpha). */
    @JvmStatic
    fun e(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
