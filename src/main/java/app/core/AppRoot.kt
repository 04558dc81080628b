package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext
import com.selsara.app.MainActivity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.remote.LiveSportMatchItem
import com.selsara.app.qr.QrCameraScannerModal
import com.selsara.app.qr.QrProfileParser
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's root content (ActivityCallback kind 9): the view model's UI state, the app theme
 * for its TV flag, language and accent, and inside it the back handler, the app frame and the
 * screen of the current destination (PlayerScreenLambda variant 1, which nests variant 0). The
 * player's labels are the playing item's title, subtitle and next-episode label. The account gates' cards cover the frame;
 * over all, the long-press menu, the PIN prompt, the language-version choice, the QR scanner and the update dialog.
 */
@Composable
fun AppRoot(viewModel: MainViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // Auto frame rate (PlaylistStreamCoroutine kind 1): while the setting is on, the display mode
    // follows the frame rate of the stream playing.
    val telemetry = viewModel.player.telemetryState.collectAsState()
    (LocalContext.current as? MainActivity)?.let { activity ->
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.settings.autoFrameRate, telemetry.value.fps, block = PlaylistStreamCoroutine(activity, uiState, telemetry, null) as suspend CoroutineScope.() -> Unit)
    }
    val request = state.activePlayback
    val frame = PlayerScreenLambda(state, viewModel, request, request?.title ?: "", request?.subtitle ?: "", "", 1f, 1)
    // The account gates draw over the frame (AccountOverlays).
    val content: @Composable () -> Unit = {
        frame.invoke(currentComposer, 0)
        // Once the player closes, what started it (the Home card, Watch Now, the episode) has the focus again. Called before the
        // player, whose groups the compiler does not see (a plain invoke), so its slots stay the same as the player comes and goes.
        FocusReturn(state.showStandalonePlayer && request != null, state.currentDestination)
        // A movie or episode plays in the standalone player over the frame (PlayerScreenLambda's
        // player variant; Live TV draws its own player in its channel list).
        if (state.showStandalonePlayer && request != null) {
            PlayerScreenLambda(request, viewModel, state, request.title, request.subtitle, state.nextSeriesEpisodeLabel.orEmpty(), 1f).invoke(currentComposer, 0)
        }
        AccountOverlays(state, viewModel)
        // The long-press menu and the parental PIN prompt (no other code draws them).
        state.longPressMenuTarget?.let { FutureUtils.LongPressMenuSheet(it, viewModel, emptyList<Any>()) }
        state.pinPromptState?.let { FutureUtils.ParentalPinPrompt(it, viewModel) }
        // The card of a reminder that starts while the app is open (no other code draws it).
        TriggeredEpgReminderCard(state, viewModel)
        // The choice of a title's language versions (SeriesActionLambda opens it for a title in several).
        state.languageVariantModalState?.let { FutureUtils.renderLanguageVariantModal(it, viewModel) }
        // The cast picker the player's cast button opens (nothing else draws it), for the request playing.
        if (state.showMobileCastModal) FutureUtils.CastDevicePicker(viewModel.casting, viewModel.player.requestState.value, viewModel::dismissMobileCastModal)
        // The match finder a match tap or a kickoff reminder opens (loadSportMatchStreams): its channels play,
        // Notify toggles the reminder, and it closes through ActionDelegate 6.
        state.sportMatchFinderModalState?.let { finder ->
            HomeSections.ChannelSearchSheet(
                finder, state.epgReminders.containsKey(finder.featured.reminderKey()),
                { match: Any? -> viewModel.toggleSportReminder(match as LiveSportMatchItem) },
                { channel: Any? -> viewModel.playLiveChannel(channel as LiveChannelEntity, false) }, { _: Any? -> },
                ActionDelegate(0, viewModel, MainViewModel::class.java, "closeSportMatchFinder", "closeSportMatchFinder()V", 0, 0, 6),
                currentComposer, 0,
            )
        }
        // The QR scanner, while the view model holds it open (onboarding's and Settings' Scan QR); what it
        // reads is handled like a typed link.
        if (viewModel.isQrScannerOpen.collectAsState().value) {
            QrCameraScannerModal((LocaleProvider.store.current as AppContext).scanQrToLink, { viewModel.handleScannedQr(QrProfileParser.parseQrPayload(it)) }) {
                viewModel.isQrScannerOpen.value = false
            }
        }
        // The update dialog, when the cloud offers a newer version (UpdateStateHandler decides).
        IntegerCallback(state, viewModel, 0, 0).invoke(currentComposer, 0)
    }
    AppTheme.AppTheme(
        state.isTvDevice,
        state.settings.appLanguage,
        state.settings.accentTheme,
        rememberComposableLambda(-1092315713, true, content),
        currentComposer,
        0,
    )
}
