// Names the merged lambda classes (ScreenLambda2, PlaybackSuspendLambda, ...) use for library and
// Kotlin classes under other names: each points at the real class or member.
package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.compositionContext
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

typealias IntRef = kotlin.jvm.internal.Ref.IntRef
typealias BooleanRef = kotlin.jvm.internal.Ref.BooleanRef

var IntRef.value: Int
    get() = element
    set(value) { element = value }

var BooleanRef.value: Boolean
    get() = element
    set(value) { element = value }

typealias FloatHolder = androidx.compose.runtime.MutableFloatState

fun FloatHolder.setFloat(value: Float) {
    floatValue = value
}

typealias BooleanState = androidx.compose.runtime.MutableState<Boolean>

/** A pointer-input block's scope; its size packed as IntSize packs it (width high, height low). */
typealias SizedElement = PointerInputScope
typealias SizedElementNode = PointerInputScope

val PointerInputScope.packedSize: Long
    get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** A lazy list's content scope, as the merged lambdas fill it. */
typealias ModalSheetScope = LazyListScope

/** item(key) with a composable lambda instance as content (contentType left at its default). */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.attachContent(key: Any?, content: ComposableLambda, defaults: Int) =
    item(key) { content(this, currentComposer, 0) }

/** items(count, key, contentType) with a composable lambda instance as the item content. */
fun LazyListScope.items(count: Int, key: (Int) -> Any, contentType: (Int) -> Any?, content: ComposableLambda) =
    items(count, key, contentType) { content(this, it, currentComposer, 0) }

/** A composable lambda instance (the compiler's composableLambdaInstance). */
fun ComposableFunction(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** The key lambda of a lazy list's entries: the entry itself. */
@Suppress("UNUSED_PARAMETER")
class KeyFunction(kind: Int) : (Any?) -> Any {
    override fun invoke(entry: Any?): Any = entry ?: "null"
}

/** items(list, key)'s key by index: the key of the list's entry at the index. */
@Suppress("UNUSED_PARAMETER")
class IndexedKeyFunction(private val key: (Any?) -> Any, private val items: List<*>, kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

/** items(list)'s default content type by index: none. */
@Suppress("UNUSED_PARAMETER")
class IndexedTypeFunction(kind: Int, items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

typealias ContentObserverFactory = android.database.ContentObserver
typealias AppComponentCallbacks = android.content.ComponentCallbacks

/** Places one child of a box: aligned within the box's size (foundation's placeInBox). */
@Suppress("UNUSED_PARAMETER")
fun placeInBox(
    scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable,
    measurable: androidx.compose.ui.layout.Measurable, layoutDirection: androidx.compose.ui.unit.LayoutDirection,
    boxWidth: Int, boxHeight: Int, alignment: androidx.compose.ui.Alignment,
) = with(scope) {
    val size = androidx.compose.ui.unit.IntSize(placeable.width, placeable.height)
    placeable.place(alignment.align(size, androidx.compose.ui.unit.IntSize(boxWidth, boxHeight), layoutDirection))
}

/** The settings action a settings row was chosen with (a SettingsSelectAction or another). */
typealias SettingsAction = Any

/** kotlinx.coroutines' delay, called with its continuation. */
object SubtitlesHelper {
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** kotlinx.coroutines' withContext, called with its continuation. */
object CoroutineRunner {
    @JvmStatic
    fun runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The composition context a view's tag holds (compose ui's View.compositionContext). */
object ViewTags {
    @JvmStatic
    fun compositionContextOf(view: View): Any? = view.compositionContext
}

/** FlowCollector.emit, called with its continuation. */
fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)

/** Flow.collect, called with its continuation. */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

/** foundation's press interactions and the source they are emitted to. */
typealias PressEvent = androidx.compose.foundation.interaction.PressInteraction.Press
typealias ReleaseEvent = androidx.compose.foundation.interaction.PressInteraction.Release
typealias CancelEvent = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias InteractionSink = androidx.compose.foundation.interaction.MutableInteractionSource
typealias PressJob = kotlinx.coroutines.Job

/** A press at the packed pointer position. */
fun PressEvent(packedPosition: Long): PressEvent =
    androidx.compose.foundation.interaction.PressInteraction.Press(androidx.compose.ui.geometry.Offset(packedPosition))

/** The guide rows of the given EPG channel ids in the window, keyed by the trimmed channel id. */
suspend fun com.selsara.app.data.repository.IptvRepository.getEpgForChannelsBatch(
    playlistId: Long, channelIds: List<String>, fromEpochSec: Long, toEpochSec: Long,
): Map<String, List<com.selsara.app.data.model.EpgProgramEntity>> =
    channelIds.chunked(400).flatMap { dao.getEpgForChannelIds(playlistId, it, fromEpochSec, toEpochSec) }
        .groupBy { it.channelEpgId.trim() }.filterKeys { it.isNotEmpty() }

/** mutableIntStateOf under the merged name of its state class. */
fun g63(value: Int): g63 = androidx.compose.runtime.mutableIntStateOf(value)

/** createService's kinds 2-11: the lazies NetworkClient builds its clients and TLS parts with. */
fun com.selsara.app.data.remote.NetworkClient.sslSocketFactory() = permissiveIptvSslContext
fun com.selsara.app.data.remote.NetworkClient.createStalkerHttpClient() = iptvApiHttpClient
fun com.selsara.app.data.remote.NetworkClient.createProbeHttpClient() = iptvInteractiveHttpClient
fun com.selsara.app.data.remote.NetworkClient.createRefreshHttpClient() = iptvBulkHttpClient
fun com.selsara.app.data.remote.NetworkClient.createStreamHttpClient() = streamHttpClient
fun com.selsara.app.data.remote.NetworkClient.createImagesHttpClient() = imageHttpClient
fun com.selsara.app.data.remote.NetworkClient.createBootstrapHttpClient() = bootstrapDnsHttpClient
fun com.selsara.app.data.remote.NetworkClient.createApiHttpClient() = apiHttpClient
fun com.selsara.app.data.remote.NetworkClient.createManagementHttpClient() = bulkHttpClient
fun com.selsara.app.data.remote.NetworkClient.trustManager() = permissiveIptvTrustManager

/** createService's kinds 18-24: the list and enum serializers of these models' fields, in field order. */
fun com.selsara.app.data.model.PairedPlaylistPayload.Companion.firstChildSerializer() = ListSerializer(String.serializer())
fun com.selsara.app.data.model.PairedPlaylistPayload.Companion.secondChildSerializer() = ListSerializer(String.serializer())
fun com.selsara.app.data.model.PairedPlaylistSummary.Companion.firstChildSerializer() = ListSerializer(String.serializer())
fun com.selsara.app.data.model.PairingPollResponse.Companion.firstChildSerializer() = ListSerializer(String.serializer())
fun com.selsara.app.data.model.PairingPollResponse.Companion.secondChildSerializer() =
    ListSerializer(com.selsara.app.data.model.WebPlaylistCommand.serializer())
fun com.selsara.app.data.model.PlaylistEntity.Companion.firstChildSerializer() =
    kotlinx.serialization.serializer<com.selsara.app.data.model.PlaylistType>()

/** A Kotlin Ref's value under its merged names (the tone tracker's last index, a flow's first match). */
typealias DebounceState = kotlin.jvm.internal.Ref.IntRef
typealias StateRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

var IntRef.index: Int
    get() = element
    set(value) { element = value }

var StateRef.value: Any?
    get() = element
    set(value) { element = value }

/** What the home feed refreshes when its focused row changes. */
fun interface Refresher {
    fun refresh()
}

typealias HomeFeed = androidx.compose.foundation.lazy.LazyListState

/** foundation's interactions under their merged names, with the start each end interaction names. */
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
typealias VariantA = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias VariantB = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias VariantC = androidx.compose.foundation.interaction.PressInteraction.Press
typealias VariantD = androidx.compose.foundation.interaction.HoverInteraction.Exit
typealias VariantE = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
typealias VariantF = androidx.compose.foundation.interaction.PressInteraction.Release
typealias VariantG = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias DragStart = androidx.compose.foundation.interaction.DragInteraction.Start
typealias DragStop = androidx.compose.foundation.interaction.DragInteraction.Stop
typealias DragCancel = androidx.compose.foundation.interaction.DragInteraction.Cancel
typealias SignalA = androidx.compose.foundation.interaction.PressInteraction

val VariantD.origin get() = enter
val VariantE.origin get() = focus
val VariantF.origin get() = press
val VariantG.origin get() = press
val DragStop.origin get() = start
val DragCancel.origin get() = start

typealias TimedSpec = androidx.compose.animation.core.TweenSpec<Float>
typealias CameraId = androidx.camera.camera2.pipe.CameraId

/** LayoutCoordinates.localPositionOf for Java callers, offsets packed as Offset packs them. */
fun localPositionOf(coordinates: androidx.compose.ui.layout.LayoutCoordinates, source: androidx.compose.ui.layout.LayoutCoordinates, offset: Long): Long =
    coordinates.localPositionOf(source, androidx.compose.ui.geometry.Offset(offset)).packedValue

/** LayoutCoordinates.size for Java callers, packed as IntSize packs it (width high, height low). */
fun sizeOf(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Long =
    (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)
