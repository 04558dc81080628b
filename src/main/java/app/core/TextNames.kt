// Compose ui text, animation and semantics classes under the names ValueMapper uses (see analysis
// names), and the Json builder and app language under theirs.
package app.core

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.Density
import kotlinx.serialization.json.JsonBuilder

typealias StyleSpan = SpanStyle
typealias LinkStyles = TextLinkStyles
typealias GlyphTransform = TextGeometricTransform
typealias WeightValue = FontWeight
typealias ShiftValue = BaselineShift
typealias LinkTarget = LinkAnnotation.Url
typealias PropertyReceiver = SemanticsPropertyReceiver
typealias LocalsScope = CompositionLocalConsumerModifierNode
typealias LocalsNode = CompositionLocalConsumerModifierNode
typealias DensityInfo = Density
typealias KeyframeConfig = KeyframesSpec.KeyframesSpecConfig<Float>
typealias JsonSettings = JsonBuilder
typealias LanguageOption = Language

/** The keyframe of [value] at [timeStamp] ms (the config's `value at timeStamp`). */
fun <T> KeyframesSpec.KeyframesSpecConfig<T>.at(value: T, timeStamp: Int): KeyframesSpec.KeyframeEntity<T> =
    value at timeStamp

/** CompositionLocalConsumerModifierNode.currentValueOf(local), under the name ValueMapper calls. */
object LocalReads {
    fun <T> current(node: CompositionLocalConsumerModifierNode, local: androidx.compose.runtime.CompositionLocal<T>): T =
        node.currentValueOf(local)
}
