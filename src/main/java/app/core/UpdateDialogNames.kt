// The names UpdateDialogHelpers' update dialog uses: Compose runtime and ui classes under their
// minified names, and the small lambda classes R8 made of the dialog's callbacks and restarts.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import com.selsara.app.data.model.AppUpdateInfo
import kotlinx.coroutines.CoroutineScope

typealias ComposeContext = Composer
typealias ComposeContextImpl = Composer
typealias UiModifier = Modifier
typealias VectorIcon = ImageVector
typealias PathBuilder2 = PathBuilder
typealias HttpProtocol = okhttp3.Protocol
typealias HttpStatusLine = okhttp3.internal.http.StatusLine
typealias TimeUnitKind = kotlin.time.DurationUnit
/** The focus requester the dialog's main button takes. */
typealias Callback = FocusRequester
typealias ClickHandler = () -> Unit
typealias SuspendBlock = suspend (CoroutineScope) -> Unit
/** Bound references to view-model members: no-argument ones (5 startUpdateDownload, 6 dismissUpdateDialog) and one-argument ones. */
typealias ActionReference0 = PlaylistActionLambda
typealias ActionReference1 = ActionDispatcher
/** The card of the dialog (a composable lambda). */
typealias UpdateDialogContent = UpdateScreenContent

/** PathBuilder(); the argument is R8's default mask. */
@Suppress("UNUSED_PARAMETER")
fun PathBuilder2(mask: Int) = PathBuilder()

/** Modifier.padding(all) in dp. */
fun PaddingModifier(all: Float): Modifier = Modifier.padding(all.dp)

/** DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth). */
fun DialogOptions(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean) =
    DialogProperties(dismissOnBackPress, dismissOnClickOutside, SecureFlagPolicy.Inherit, usePlatformDefaultWidth, true)

/** shouldExecute(parametersChanged, flags), with the arguments the other way round. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

/** The restart block of a scope, as `d` in ComposeNames. */
var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
    get() = null
    set(value) {
        if (value != null) updateScope(value)
    }

/** remember { FocusRequester() }: the caller has found the slot empty. */
object CallbackFactory {
    fun remember(composer: Composer): FocusRequester = FocusRequester().also { composer.updateRememberedValue(it) }
}

/** LaunchedEffect(key, block). */
object EffectRunner {
    @Suppress("UNCHECKED_CAST")
    fun launch(key: Any?, composer: Composer, block: SuspendBlock) =
        EffectsKt.LaunchedEffect(key, null, block as (Any?, Any?) -> Any?, composer)
}

/** rememberComposableLambda(key, true, block). */
object LambdaFactory {
    fun composable(key: Int, block: Any, composer: Composer): Any = DialogCalls.composable(key, block, composer)
}

/** The dialog's effect on each download state: the main button takes the focus (there is none while installing). */
@Suppress("UNUSED_PARAMETER")
class UpdateDialogEffect(private val state: UpdateDownloadState, private val focus: FocusRequester, completion: Any?, kind: Int) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { focus.requestFocus() }
    }
}

/** The dialog's dismiss request: only a dismissable dialog hands it on. */
@Suppress("UNUSED_PARAMETER")
class DismissHandler(private val dismissable: Boolean, private val onDismiss: ClickHandler, kind: Int) : () -> Unit {
    override fun invoke() {
        if (dismissable) onDismiss()
    }
}

/** UpdateDialog's restart. */
@Suppress("UNUSED_PARAMETER")
class RecomposeLambda(
    private val info: AppUpdateInfo, private val state: UpdateDownloadState, private val onStartDownload: ClickHandler,
    private val onInstallUpdate: ValueHandler, private val onDismiss: ClickHandler, private val changed: Int, kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        UpdateDialogHelpers.UpdateDialog(info, state, onStartDownload, onInstallUpdate, onDismiss, composer, changed or 1)
}

/** UpdateStateHandler's restart. */
@Suppress("UNUSED_PARAMETER")
class UpdateStateRestart(private val state: AppUiState, private val actions: CoroutineScopeProvider, private val changed: Int, kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = UpdateDialogHelpers.UpdateStateHandler(state, actions, composer, changed or 1)
}

/** Dialog(onDismissRequest, properties, content), under the merged name the dialog calls it by. */
object Content {
    fun dialog(onDismiss: ClickHandler, properties: DialogProperties, content: Any, composer: Composer, changed: Int) =
        DialogCalls.dialog(onDismiss, properties, content, composer, changed)
}

/** RoundedCornerShape(dp). */
object CornerShapes {
    fun rounded(dp: Int) = RoundedCornerShapes.roundedShape(dp.toFloat())
}

/** addPath with a solid colour brush (a packed colour), as the replay icon builds it. */
fun ImageVectorBuilder.Companion.addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidColorBrush) =
    addPath(builder, nodes, fillType, SolidColor(Color(fill.value.toULong())))

/** The update card's progress area: the download's progress bar, or the error of a failed one. */
val UpdateProgressContent: @Composable AnimatedContentScope.(UpdateDownloadState) -> Unit = { state ->
    when (state) {
        is InstallingState -> LinearProgressIndicator(progress = { state.progress / 100f }, modifier = Modifier.fillMaxWidth())
        is ErrorMessage -> Text(state.message, color = Color(ThemePalettes.dangerColor.toULong()))
        else -> {}
    }
}
