/*
 * Packs four unrelated callbacks into one function object. The private constructor stores six
 * untyped values and a kind code, and invoke casts them back according to kind. Kind 0 places
 * measured children in a box layout, kind 1 fills a modal sheet with settings content, and kind 2
 * samples the volume or the brightness depending on where a press lands. Any other kind builds a
 * preview view. The public six-argument constructor always selects kind 1 and stores uiState first
 * and items second, the order in which that branch reads them back.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import com.selsara.app.qr.createPreviewView
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class ScreenLambda2(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    private val fifth: Any?, private val sixth: Any?, private val kind: Int
) : (Any?) -> Any? {

    constructor(
        items: List<*>, uiState: MainUiState, onClick: ClickHandler, scopeProvider: CoroutineScopeProvider,
        callback: Callback, itemCallback: Callback
    ) : this(uiState, items, onClick, scopeProvider, callback, itemCallback, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as MeasureScope
                val boxWidth = fourth as IntRef
                val boxHeight = fifth as IntRef
                val policy = sixth as BoxPlacementPolicy
                val placementScope = arg as Placeable.PlacementScope
                // Each placeable is paired with the measurable at the same index, so both lists
                // must be in the same order, and a null placeable fails the non-null cast.
                var measurableIndex = 0
                for (placeable in placeables) {
                    placeable as Placeable
                    BoxAlignment.apply(
                        placementScope, placeable, measurables[measurableIndex] as Measurable,
                        measureScope.layoutDirection, boxWidth.value, boxHeight.value, policy.alignment
                    )
                    measurableIndex++
                }
                return Unit
            }

            1 -> {
                val settingsItems = second as List<*>
                val uiState = first as MainUiState
                val onClick = third as ClickHandler
                val scopeProvider = fourth as CoroutineScopeProvider
                val callback = fifth as Callback
                val itemCallback = sixth as Callback
                val scope = arg as ModalSheetScope
                val content = SettingsContentLambda(uiState, onClick, scopeProvider, callback, itemCallback, 0)
                scope.attachContent(null, ComposableFunction(789264965, true, content), 3)
                val block = ComposeBlock(uiState, itemCallback, onClick, scopeProvider, 2)
                scope.attachContent(null, ComposableFunction(-816002884, true, block), 3)
                val keySelector = KeyFunction(14)
                // Each of the size items gets its key and content type from its index into
                // settingsItems and is drawn by the same renderer.
                val size = settingsItems.size
                val key = IndexedKeyFunction(keySelector, settingsItems, 6)
                val contentType = IndexedTypeFunction(3, settingsItems)
                val renderer = ContentRenderer(settingsItems, uiState, itemCallback, onClick, scopeProvider)
                scope.items(size, key, contentType, ComposableFunction(802480018, true, renderer))
                return Unit
            }

            2 -> {
                val layout = first as SizedElement
                val onRightSide = second as BooleanRef
                val manager = third as AudioManager?
                val activity = fourth as Activity?
                val volume = fifth as FloatHolder
                val brightness = sixth as FloatHolder
                val offset = arg as androidx.compose.ui.geometry.Offset
                // The width is the high 32 bits of the packed size. Widths below 1 are raised to
                // 1, so the halfway point is at least 0.5.
                val width = ((layout as SizedElementNode).packedSize shr 32).toInt().toFloat()
                val minWidth = if (width < 1.0f) 1.0f else width
                // The right half of the area adjusts the volume, the left half the brightness.
                val isRight = Float.fromBits((offset.packedValue shr 32).toInt()) >= minWidth * 0.5f
                onRightSide.value = isRight
                if (isRight) {
                    // Stream 3 is AudioManager.STREAM_MUSIC, and without a manager the maximum
                    // falls back to 15 and the volume to 0.
                    val streamMaxVolume = manager?.getStreamMaxVolume(3) ?: 15
                    // Raising a maximum below 1 to 1 keeps the division off zero; for example,
                    // volume 9 of 15 gives 0.6.
                    val maxVolume = if (streamMaxVolume >= 1) streamMaxVolume else 1
                    val streamVolume = manager?.getStreamVolume(3) ?: 0
                    val fraction = RangeUtil.clamp(streamVolume.toFloat() / maxVolume, 0.0f, 1.0f)
                    volume.setFloat(fraction)
                } else {
                    // A window with no brightness override reports -1, and any value outside
                    // 0.01..1 falls back to 0.55.
                    val screenBrightness = activity?.window?.attributes?.screenBrightness ?: -1.0f
                    val current = if (screenBrightness in 0.01f..1.0f) screenBrightness else 0.55f
                    brightness.setFloat(current)
                }
                return Unit
            }

            else -> return createPreviewView(
                first as ExecutorService, second as androidx.lifecycle.LifecycleOwner, third as AtomicBoolean,
                fourth as (Any?) -> Unit, fifth as BooleanState, sixth as BooleanState, arg as Context
            )
        }
    }
}
