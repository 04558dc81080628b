package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * What covers the router frame while an account gate holds: the card of an expired subscription
 * (MainViewModel.refreshExpiryReminders) or of an account the cloud locked (checkInstantDisable),
 * RenewalContent with its Check Renewal (PollingTask 7), Manage Playlists (showPlaylistManager,
 * expired only) and WhatsApp buttons and the support link's QR. Managing playlists while expired
 * takes the card away until the user leaves Settings. Before expiry, the day's reminder
 * (RenewalReminder).
 */
@Composable
fun AccountOverlays(state: SelsaRaUiState, viewModel: MainViewModel) {
    val locked = state.isAccountDisabledLocked
    if (!locked && state.showExpiryReminderOverlay && !state.isSubscriptionExpiredLocked) return RenewalReminder(state, viewModel)
    if (!locked && (!state.isSubscriptionExpiredLocked || state.isManagingPlaylistsWhileExpired)) return
    val expired = !locked
    val context = LocalContext.current
    val url = state.disabledSupportUrl
    val qr = remember(url) { viewModel.repository.cloudClient.generateQrBitmap(url, 512) }
    val check = remember { FocusRequester() }
    val manage = remember { FocusRequester() }
    val whatsApp = remember { FocusRequester() }
    // The remote starts on Check Renewal; a requester not yet placed is left alone.
    LaunchedEffect(expired) { runCatching { check.requestFocus() } }
    val palette = ThemePalettes.getPalette()
    val title = if (expired) "Subscription Expired" else "Account Locked"
    val hint = if (expired) "Scan QR or tap WhatsApp to renew, or tap Manage Playlists to switch playlists in Settings." else "Scan QR or tap below to contact WhatsApp Support (chat-support.example)"
    val card = RenewalContent(
        palette.primaryColor, palette.secondaryColor, palette.accentColor, expired, { viewModel.showPlaylistManager() }, qr,
        "", state.activePlaylist?.username ?: "", if (expired) state.subscriptionExpiredDateText else "", hint, title,
        state.activePlaylist?.name ?: "", check, !expired, { viewModel.viewModelScope.launch { PollingTask(viewModel, 7).run(this) } },
        manage, whatsApp, { runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } },
    )
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.92f)), contentAlignment = Alignment.Center) {
        BoxWithConstraints { card.invoke(this, currentComposer, 0) }
    }
}

/**
 * The reminder in the last days before expiry (RenewalScreen): Continue Watching acknowledges it
 * for the day (syncAccount), Manage Playlists opens the playlist manager, Renew on WhatsApp shares
 * a renewal request.
 */
@Composable
fun RenewalReminder(state: SelsaRaUiState, viewModel: MainViewModel) {
    val url = state.disabledSupportUrl
    val qr = remember(url) { viewModel.repository.cloudClient.generateQrBitmap(url, 512) }
    val proceed = remember { FocusRequester() }
    val manage = remember { FocusRequester() }
    val renew = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { proceed.requestFocus() } }
    val name = state.activePlaylist?.name ?: ""
    val days = state.expiryReminderDaysLeft
    val screen = RenewalScreen(
        RoundedCornerShape(24.dp), qr, name, state.expiryReminderDateText, if (days == 1) "1 day left" else "$days days left",
        proceed, { viewModel.showPlaylistManager() }, false, { viewModel.syncAccount() }, manage, renew,
        LocalContext.current, "Please renew my playlist '$name' (expires ${state.expiryReminderDateText}).",
    )
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
        BoxWithConstraints { screen.invoke(this, currentComposer, 0) }
    }
}

/** Image(bitmap, contentDescription, modifier), for the Java callers (ComposableLambdaKt.image). */
@Composable
fun BitmapImage(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier) = Image(bitmap, contentDescription, modifier)
