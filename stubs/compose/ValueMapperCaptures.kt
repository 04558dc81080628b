// Stand-ins for what the library kinds of ValueMapper read and build: R8 merged Compose's saver
// restore lambdas (ui text SaversKt, runtime saveable), foundation's overscroll effect factory and
// other library Function1 lambdas into that class, and what they touch is internal to the
// libraries. Nothing in the app creates those kinds (the app creates kinds 0, 5 and 6); the real
// libraries run their own code. Each stand-in has the members those kinds use.
package app.core

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.Density

/** The receiver of kind 7, which always throws. */
class ConversionScope

/** Kind 1's HTTP client settings. */
class ClientConfig

/** Kind 1: applies the client settings. */
@Suppress("UNUSED_PARAMETER")
fun com.selsara.app.data.remote.NetworkClient.configureClient(config: ClientConfig): Any? = Unit

/** Kind 2: the Json settings of the network client. */
fun com.selsara.app.data.remote.NetworkClient.configureJson(builder: JsonSettings): Any? {
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
    builder.coerceInputValues = true
    builder.encodeDefaults = true
    return Unit
}

/** Kind 3. */
class ActionHolder(@JvmField val action: PendingAction?)

interface PendingAction {
    fun perform()
}

/** Kind 6: the overscroll configuration the effect is built from. */
class EffectConfig(@JvmField val color: Long, @JvmField val padding: Any?)

object EffectLocals {
    val config = staticCompositionLocalOf<EffectConfig?> { null }
}

@Suppress("UNUSED_PARAMETER")
class ScrollEffect(context: Context, density: Density, color: Long, padding: Any?)

/** Kind 8. */
object MapperDefaults {
    val empty: Any? = null
}

/** Kind 11: the semantics key and value it sets. */
object PropertyKeys {
    val primary = SemanticsPropertyKey<Any?>("primary")
}

object PropertyValue {
    val preset: Any? = null
}

/** Kind 14. */
class LabelEntry(val key: Any?)

object LabelTable {
    fun forKey(key: Any?): Any? = key
}

/** Kind 16: the restored saveable state. */
class SavedStateSnapshot(val values: Map<*, *>)

/** The savers whose restore functions kinds 18 to 28 call. */
class SaverCapture(val restore: (Any) -> Any?)

object StateSavers {
    val styleSaver = SaverCapture { it }
    val spanListSaver = SaverCapture { it }
    val unitSaver = SaverCapture { it }
    val offsetSaver = SaverCapture { it }
    val linkStylesSaver = SaverCapture { it }
}

class DecorationMask(val mask: Int)

class IndentSpec(val firstLine: Long, val restLine: Long)

class OffsetValue(val packed: Long)

class ShadowSpec(val color: Long, val offset: Long, val blurRadius: Float)

class IntOption(val value: Int)

class IntSetting(val value: Int)
