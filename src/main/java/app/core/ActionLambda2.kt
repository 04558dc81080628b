/*
 * ActionLambda2 packs many unrelated suspend actions behind one function type: `kind` chooses a
 * branch in `invoke`, `data` and `captured` hold the fixed inputs for that branch, and `arg` is
 * supplied on each call. The branches cover focus retries, resetting an indicator, scroll and drag
 * mutations, receive loops over channels, image and source fetching, and preference and update
 * work on `PairingViewModel`. Each branch casts its stored objects to the types it expects, so a
 * `kind` paired with the wrong objects fails with ClassCastException only when it is invoked. Most
 * branches return Unit, while some return the result of the call they delegate to.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import coil3.ImageLoader
import coil3.fetch.SourceFetchResult
import coil3.request.ImageRequest
import android.media.ToneGenerator
import android.view.textclassifier.TextClassifier
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.model.AppAccentTheme
import com.selsara.app.data.model.AppUpdateInfo
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.UiFormFactorMode
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.downloadUpdateApk
import com.selsara.app.data.local.updateUiMode
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Several suspend actions sharing one class; `kind` selects the action,
// `arg` is the value the action is invoked with.
class ActionLambda2(val kind: Int, val data: Any?, val captured: Any?) : suspend (Any?) -> Any? {
    /**
     * The suppression covers the generic casts, such as `MutableState<Any?>` and the suspend
     * function types, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(arg: Any?): Any? {
        // Kinds 0 to 28 each pick their own branch, and any other value, negative ones included,
        // runs the favorite-toggle branch at the bottom.
        return when (kind) {
        0 -> {
            val callback = data as FocusRequester
            val fallback = captured as FocusRequester
            // In the worst case 45 ms plus 50 ms pass before the fallback requester is tried, and
            // the fallback is tried only once.
            delay(45L)
            // One retry before falling back to the second callback.
            var handled = ClickableModifiers.tryInvoke(callback)
            if (!handled) {
                delay(50L)
                handled = ClickableModifiers.tryInvoke(callback)
            }
            if (!handled) {
                ClickableModifiers.tryInvoke(fallback)
            }
            Unit
        }
        1 -> {
            val counter = data as MutableIntState
            val state = captured as MutableState<Any?>
            // A counter of zero or below returns at once and leaves the state untouched; the
            // counter is not read again after the delay.
            if (counter.intValue <= 0) return Unit
            delay(1_100L)
            // When the counter is positive, the state becomes `IndicatorState.NONE` 1.1 s after
            // invocation.
            state.value = IndicatorState.NONE
            Unit
        }
        2 -> {
            val source = data as SyncSource
            val task = captured as suspend CoroutineScope.() -> Any?
            SyncRunner.run(source, task)
        }
        3 -> {
            val scope = arg as CoroutineScope
            val channel = captured as ReceiveChannel<*>
            // `LaunchedAction(5)` runs in the caller's scope, and the `finally` block cancels it
            // on every exit, including a failed or cancelled receive.
            val job = scope.launch(block = LaunchedAction(5))
            // The launched task is cancelled once an event has been received.
            try {
                // The received element is the result of this branch, because the try expression
                // yields it.
                channel.receive()
            } finally {
                job.cancel()
            }
        }
        4 -> {
            val holder = captured as MouseWheelScrollHolder
            val scope = arg as CoroutineScope
            try {
                // Density is converted on every event, so a density change between events is used
                // for the next event.
                while (scope.coroutineContext.isActive) {
                    val event = holder.events.receive()
                    val lower: Float = holder.density.toPx(ScrollDefaults.lowerBound)
                    val upper = holder.density.toPx(ScrollDefaults.upperBound)
                    MouseWheelScrollHolder.handleEvent(holder, holder.target, event, lower, upper)
                }
            } finally {
                // `job` is cleared on every exit from the loop, whether normal, cancelled or
                // failed.
                holder.job = null
            }
            Unit
        }
        5 -> {
            val holder = data as ScrollableState
            val block = captured as suspend (Any?) -> Unit
            // `block` receives the scroll scope as `Any?` and runs with user-input priority.
            holder.scroll(MutatePriority.UserInput) { block(this) }
            Unit
        }
        6 -> {
            val request = arg as SourceRequest
            val loader = captured as SourceLoader
            // A request without a body fails here with IllegalStateException before anything is
            // read.
            val body = request.body ?: error("body == null")
            val source: AudioModeExtractor = SourceLoader.readBody(loader, body)
            val contentType = SourceLoader.resolveMimeType(loader.url, request.headers.contentType())
            // The MIME type comes from the loader URL together with the header content type, and
            // the data source is always reported as NETWORK.
            SourceFetchResult(source, contentType, DataSourceSpec.NETWORK)
        }
        7 -> {
            val block = data as suspend (Payload) -> Any?
            val payload = captured as Payload
            block(payload)
        }
        8 -> {
            val classifier = data as TextClassifier?
            val block = captured as suspend (TextClassifier) -> Any?
            if (classifier == null) return null
            block(classifier)
        }
        9 -> {
            val action = arg as ActionSource
            val handler = captured as ActionSourceHandler
            // Each of the four action subtypes goes to its own handler method.
            when (action) {
                                    is PrimaryAction -> handler.handlePrimary(action)

                                    is SecondaryAction -> handler.handleSecondary(action)

                                    is TertiaryAction -> handler.handleTertiary(action)

                                    is FallbackAction -> handler.handleFallback(action)
                }
            Unit
            }
        10 -> {
            // The channel's handler is invoked as an `ActionLambda2` with `captured` as its
            // argument, and its result is dropped in favor of Unit.
            val channel = data as HandlerChannel
            val value = captured
            java.util.Objects.toString(value)
            (channel.handler as ActionLambda2).invoke(value)
            Unit
        }
        11 -> {
            val host = data as ImageLoader
            val config = captured as ImageRequest
            // The result of `execute` is returned as the result of this branch.
            host.execute(config)
        }
        12 -> {
            val scope = arg as CoroutineScope
            val block = captured as suspend (CoroutineScope) -> Any?
            block(scope)
            Unit
        }
        13 -> {
            val scope = arg as CoroutineScope
            val palette = captured as InteractionStateHolder
            val flow = palette.state.flow
            // `collect` suspends until the flow completes or the calling coroutine is cancelled.
            flow.collect(InteractionStateHolder.collector(palette, scope))
            Unit
        }
        14 -> {
            val spec = data as ScrollSpec
            val host = captured as ScrollLogicHost
            // For example, a reversed spec scales `delta` by -1, so the scroll is dispatched in
            // the opposite direction.
            val sign: Float = if (spec.reversed) -1f else 1f
            host.scrollLogic.dispatchScroll(PackedOffsets.scale(spec.delta, sign), false)
            Unit
        }
        15 -> {
            val loop = captured as CounterLoop
            // The loop stops only when the count reaches exactly zero, so a starting count of zero
            // or below would never end it; the check throws IllegalStateException first. A count
            // of 3 handles three items.
            check((loop.remaining as LoopCounter).count.get() > 0)
            // Handles received items until the shared counter reaches zero.
            while (true) {
                (loop.scope as CoroutineScope).coroutineContext.ensureActive()
                val action = loop.action as suspend (Any?) -> Any?
                val channel = loop.channel as EventBuffer
                // `receive` suspends until an item arrives, and the `ensureActive` call above
                // throws CancellationException once the scope is cancelled.
                val item = channel.receive()
                action(item)
                if ((loop.remaining as LoopCounter).count.decrementAndGet() == 0) break
            }
            Unit
        }
        16 -> {
            val weather = data as SliderDragState
            val event = captured as UserEvent
            // `isBusy` is true while `mutateWith` runs the event with user-input priority.
            weather.isBusy.setValue(true)
            weather.mutex.mutateWith(weather.target, MutatePriority.UserInput) { event(this) }
            weather.isBusy.setValue(false)
            Unit
        }
        17 -> {
            val registry = data as AnimatableOwner
            val spec = captured as AnimationSpec<Float>
            val animation = registry.state as Animatable<Float, AnimationVector1D>
            // This suspends until the animation reaches 0 or is interrupted.
            animation.animateTo(0.0f, spec)
            Unit
        }
        18 -> {
            val job = data as Job
            val source = captured as JobFinisher
            // `join` returns once the job completes for any reason, cancellation included, so
            // `finish` follows every completion unless the caller itself is cancelled.
            job.join()
            source.finish()
            Unit
        }
        19 -> {
            val handler = captured as ReleaseHandle
            val awaiter = data as AwaitGroup
            // `release` runs even when `awaitAll` throws or is cancelled.
            try {
                AwaitGroup.awaitAll(awaiter)
            }
            finally {
                handler.release()
            }
            Unit
        }
        20 -> {
            val application = captured as SelsaRaApplication
            // A failure in hardware auto-tuning is swallowed, so the DNS refresh below still runs.
            runCatching {
                application.secondaryLazy.value.ensureHardwareAutoTuned()
            }
            DnsBootstrapResolver.refreshFromDns(application)
            Unit
        }
        21 -> {
            val generator = captured as ToneGenerator
            // The generator is released 400 ms after invocation, and any exception from `release`
            // is ignored.
            delay(400L)
            runCatching {
                generator.release()
            }
            Unit
        }
        22 -> {
            val pt = data as PairingViewModel
            val theme = captured as AppAccentTheme
            // Each preference branch from here to the UI-mode branch writes one value to
            // `preferences`.
            pt.preferences.updateAccentTheme(theme)
            Unit
        }
        23 -> {
            val pt = data as PairingViewModel
            val mode = captured as AspectRatioMode
            pt.preferences.updateAspectRatio(mode)
            Unit
        }
        24 -> {
            val pt = data as PairingViewModel
            val mode = captured as AudioSoundMode
            pt.preferences.updateAudioSoundMode(mode)
            Unit
        }
        25 -> {
            val pt = data as PairingViewModel
            val profile = captured as BufferProfile
            pt.preferences.updateBufferProfile(profile)
            Unit
        }
        26 -> {
            val pt = data as PairingViewModel
            val mode = captured as PlayerEngineMode
            pt.preferences.updateEngineMode(mode)
            // The new engine is applied to the player at once only when the standalone player is
            // showing or the current screen is LIVE_TV; otherwise it is only stored.
            if (pt.uiState.value.showStandalonePlayer || pt.uiState.value.currentDestination == AppScreen.LIVE_TV) {
                pt.player.switchEngine(mode)
            }
            Unit
        }
        27 -> {
            val pt = data as PairingViewModel
            val mode = captured as UiFormFactorMode
            pt.preferences.updateUiMode(mode)
            Unit
        }
        28 -> {
            val pt = data as PairingViewModel
            val info = captured as AppUpdateInfo
            // The dialog opens with progress 0 of `info.fileSize` before the download begins.
            pt.uiState.update { it.copy(showUpdateDialog = true, updateDownloadState = InstallingState(0, 0L, info.fileSize)) }
            val result: Result<File> = pt.repository.getCloudClient().downloadUpdateApk(
                pt.app,
                info,
                PlaybackProgressCallback(pt, 2)
            )
            // On success the state records the APK path before installation is started.
            if (result.isSuccess) {
                val file = result.getOrThrow()
                pt.uiState.update { it.copy(updateDownloadState = DownloadDone(file.absolutePath)) }
                pt.installApk2(file.absolutePath)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // A failure without a message falls back to a fixed text.
                val message = error.message ?: "Failed to download update APK"
                pt.uiState.update { it.copy(updateDownloadState = ErrorMessage(message)) }
            }
            Unit
        }
        else -> {
            val pt = data as PairingViewModel
            val entity = captured as LiveChannelEntity
            pt.repository.toggleChannelFavorite(entity)
            // After the favorite is toggled, a profile push is scheduled 1,600 ms ahead.
            pt.scheduleProfilePush(1_600L)
            Unit
        }
        }
    }
}
