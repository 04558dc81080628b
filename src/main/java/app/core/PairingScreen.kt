package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The ONBOARDING destination, what a device without a playlist shows (Checks.pairingScreen): the web
 * portal pairing (QR code and session code, then the two challenge numbers once a phone asks), the
 * row of pairing, demo, web manager and QR buttons (FlowRowContent), and the Link Key field, which
 * also takes a playlist link (MainViewModel.submitLinkKey).
 */
@Composable
fun PairingScreen(state: SelsaRaUiState, viewModel: MainViewModel, modifier: Modifier) {
    val strings = LocaleProvider.store.current as AppContext
    val linkKey = remember { mutableStateOf("") }
    val firstButton = remember { FocusRequester() }
    // The remote starts on the first button; a requester not yet placed is left alone.
    LaunchedEffect(Unit) { runCatching { firstButton.requestFocus() } }
    // Texts take the palette's text colour: the screen is drawn on the dark background.
    CompositionLocalProvider(LocalContentColor provides AppPalette.textPrimary) {
    Column(
        modifier.verticalScroll(rememberScrollState()).padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        state.errorBanner?.let { Text(it, color = AppPalette.Error) }
        Text(strings.webPortalTitle, style = MaterialTheme.typography.headlineSmall)
        Text(strings.webPortalMessage)
        val session = state.pairingSession
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            state.pairingQrBitmap?.let { Image(it.asImageBitmap(), strings.scanQrToLink, Modifier.size(180.dp)) }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.isPairingLoading) CircularProgressIndicator()
                if (session != null) {
                    Text(strings.pairingStepScan)
                    Text(strings.pairingStepCode + " " + session.code, style = MaterialTheme.typography.titleLarge)
                    if (state.pairingChallengeNumbers.isEmpty()) {
                        Text(strings.waitingForWeb)
                    } else {
                        Text(strings.securityCheckTitle)
                        Text(strings.securityCheckMessage)
                        Text(state.pairingChallengeNumbers.joinToString("   "), style = MaterialTheme.typography.headlineMedium)
                    }
                }
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            FlowRowContent(state, strings, viewModel, firstButton).invoke(this, currentComposer, 0)
        }
        Text(strings.linkWithKey, style = MaterialTheme.typography.titleMedium)
        Text(strings.linkWithKeyMessage)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            AppTextField(
                value = linkKey.value,
                onValueChange = { linkKey.value = it },
                placeholder = strings.linkKeyExample,
                modifier = Modifier.widthIn(max = 420.dp),
                label = strings.linkWithKey,
                leadingIcon = Icons.Filled.Lock,
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Done,
            )
            Button(onClick = { viewModel.submitLinkKey(linkKey.value) }) { Text(strings.linkWithKeyButton) }
        }
        if (state.deviceLinkKey.isNotBlank()) Text(strings.thisDeviceLinkKey + " " + state.deviceLinkKey, Modifier.fillMaxWidth())
    }
    }
    // "Scan QR to link the device" opens the scanner, which AppRoot draws over every screen.
}
