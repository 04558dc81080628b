package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class ButtonDefaults {
    companion object {

        @Composable
        fun TopPlaylistMenuBar(
            state: AppContext,
            actions: CoroutineScopeProvider,
            onExpiryClick: MutableState<Boolean>,
            modifier: Modifier,
        ) {
            val selectedPlaylist = state.selectedPlaylist
            val visiblePlaylists = state.getVisiblePlaylists()
            val focusManager = LocalFocusManager.current
            val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
            val toggleExpiryMode = LocalContentFocusRequester.current
            val onRefreshAccountInfo = LocalOnTopBarUp.current
            val playlistFocusRequester = remember { FocusRequester() }
            val parentalFocusRequester = remember { FocusRequester() }

            val selectedIndex = remember(selectedPlaylist?.id, visiblePlaylists) {
                // indexOfFirst gives -1 when nothing is selected or the selection is not among the
                // visible playlists. Coercing it to 0 makes the first visible playlist the
                // fallback, so selectedIndex is never negative.
                visiblePlaylists.indexOfFirst { it.id == selectedPlaylist?.id }.coerceAtLeast(0)
            }
            // True while the user steps through the playlists before confirming one
            val alphabetSelectorExpanded = remember { mutableStateOf(false) }
            // Keyed on the selected id and the list size, so the candidate resets whenever either
            // changes. The LaunchedEffect below handles the remaining resyncs.
            val activePlaylistIndexState = remember(selectedPlaylist?.id, visiblePlaylists.size) {
                mutableIntStateOf(selectedIndex)
            }

            val totalCount = visiblePlaylists.size
            LaunchedEffect(totalCount, selectedIndex) {
                // Resync only when not browsing, or when a list change pushed the candidate
                // outside the list. A candidate that is still valid mid-browse is kept.
                if (!alphabetSelectorExpanded.value || activePlaylistIndexState.intValue !in visiblePlaylists.indices) {
                    activePlaylistIndexState.intValue = selectedIndex
                }
            }

            val setPlaylistByIndex = {
                alphabetSelectorExpanded.value = false
                activePlaylistIndexState.intValue = selectedIndex
            }
            // Back is intercepted only while browsing. It then cancels browsing without changing
            // the selection instead of leaving the screen.
            BackHandler(enabled = alphabetSelectorExpanded.value, onBack = setPlaylistByIndex)

            // While browsing, the card shows the candidate and its expiry. Otherwise it shows the
            // confirmed selection.
            val cardPlaylist: PlaylistEntity? = if (alphabetSelectorExpanded.value && visiblePlaylists.isNotEmpty()) {
                // coerceIn guards against a candidate index that is briefly stale after the list
                // shrinks. The isNotEmpty check above keeps coerceIn from getting the range 0..-1,
                // which would throw.
                val safeIndex = activePlaylistIndexState.intValue.coerceIn(0, visiblePlaylists.lastIndex)
                visiblePlaylists[safeIndex]
            } else {
                selectedPlaylist
            }
            val cardExpiry = expiryLabel(cardPlaylist)
            val accountInfo = cardExpiry.first
            val expiryColor = cardExpiry.second

            val forceLoadFromServer: () -> Unit = remember(toggleExpiryMode, focusManager) {
                {
                    onExpiryClick.value = true
                    // onExpiryClick is set before focus moves, and focus is cleared before the
                    // content requester asks for it. If the playlist pill held focus, clearing it
                    // also fires its onFocusChanged, which closes browsing.
                    focusManager.clearFocus()
                    toggleExpiryMode.requestFocus()
                }
            }

            // produceState uses only the first value as its initial value. Later recompositions
            // recompute this string, but the produced state keeps its own value.
            val currentTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            val currentTimeState by produceState(initialValue = currentTime) {
                while (true) {
                    // Wake up at the start of the next minute
                    delay(60_000L - System.currentTimeMillis() % 60_000L)
                    value = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                }
            }

            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .padding(horizontal = 20.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val playlistShape = RoundedCornerShape(50)
                    Row(
                        modifier = Modifier
                            .clip(playlistShape)
                            .focusRequester(playlistFocusRequester)
                            .onFocusChanged { focusState ->
                                if (!focusState.hasFocus && alphabetSelectorExpanded.value) {
                                    alphabetSelectorExpanded.value = false
                                    activePlaylistIndexState.intValue = selectedIndex
                                }
                            }
                            .onKeyEvent { event ->
                                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                                // The keys are swapped under RTL so the key pointing toward the
                                // visual start always steps back through the list.
                                val backKey = if (isRtl) Key.DirectionRight else Key.DirectionLeft
                                val forwardKey = if (isRtl) Key.DirectionLeft else Key.DirectionRight
                                // Stepping needs more than one playlist. With one, the arrow keys
                                // behave as if browsing were closed.
                                val browsing = alphabetSelectorExpanded.value && visiblePlaylists.size > 1
                                when (event.key) {
                                    Key.DirectionUp -> {
                                        // Up is always consumed and calls the LocalOnTopBarUp
                                        // callback, whether or not browsing.
                                        onRefreshAccountInfo()
                                        true
                                    }
                                    Key.DirectionDown -> {
                                        // Down discards an unconfirmed candidate before handing
                                        // focus to the content.
                                        alphabetSelectorExpanded.value = false
                                        activePlaylistIndexState.intValue = selectedIndex
                                        forceLoadFromServer()
                                        true
                                    }
                                    backKey -> if (browsing) {
                                        val index = activePlaylistIndexState.intValue
                                        activePlaylistIndexState.intValue =
                                            if (index > 0) index - 1 else visiblePlaylists.lastIndex
                                        true
                                    } else {
                                        // Not consumed, so default focus navigation can move away.
                                        false
                                    }
                                    forwardKey -> {
                                        if (browsing) {
                                            activePlaylistIndexState.intValue =
                                                (activePlaylistIndexState.intValue + 1) % visiblePlaylists.size
                                        } else {
                                            // Outside browsing, forward moves focus straight to
                                            // the parental pill and consumes the key.
                                            parentalFocusRequester.requestFocus()
                                        }
                                        true
                                    }
                                    else -> false
                                }
                            }
                            .tvFocusClickable(
                                {
                                    if (!alphabetSelectorExpanded.value) {
                                        // The first click opens browsing only when there is more
                                        // than one playlist. With one or none, it stays closed.
                                        alphabetSelectorExpanded.value = visiblePlaylists.size > 1
                                    } else {
                                        val target = visiblePlaylists.getOrNull(activePlaylistIndexState.intValue)
                                        if (target != null &&
                                            (selectedPlaylist == null || activePlaylistIndexState.intValue != selectedIndex)
                                        ) {
                                            actions.selectPlaylist(target)
                                        }
                                        // Browsing closes after every confirm, whether or not the
                                        // selection changed.
                                        alphabetSelectorExpanded.value = false
                                    }
                                },
                                1.04f,
                                playlistShape,
                            )
                            .background(
                                if (alphabetSelectorExpanded.value) focusedSurfaceColor() else Color.Transparent,
                                playlistShape,
                            )
                            .border(
                                (if (alphabetSelectorExpanded.value) 1.6f else 1f).dp,
                                if (alphabetSelectorExpanded.value) {
                                    currentPalette().accent
                                } else {
                                    TopBarAccent.copy(alpha = 0.5f)
                                },
                                playlistShape,
                            )
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (alphabetSelectorExpanded.value && visiblePlaylists.size > 1) {
                            Text(
                                text = "\u25c0",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        // Pointer counterpart of the back key, with the same
                                        // wraparound.
                                        val index = activePlaylistIndexState.intValue
                                        activePlaylistIndexState.intValue =
                                            if (index > 0) index - 1 else visiblePlaylists.lastIndex
                                    }
                                    .padding(horizontal = 3.dp),
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = currentPalette().accent,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .size(7.dp)
                                    .background(TopBarAccent, CircleShape),
                            )
                        }

                        val playlistName = buildString {
                            // A null or blank name falls back to the "Add Playlist" label.
                            append(cardPlaylist?.name?.takeUnless { it.isBlank() } ?: "Add Playlist")
                            if (alphabetSelectorExpanded.value && visiblePlaylists.size > 1) {
                                // The position is 1-based, e.g. index 2 of 5 shows "(3/5)".
                                append(" (${activePlaylistIndexState.intValue + 1}/${visiblePlaylists.size})")
                            }
                        }
                        Text(
                            text = playlistName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge.copy(
                                color = if (alphabetSelectorExpanded.value) currentPalette().accent else TextPrimaryColor,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )

                        // A blank expiry label hides this text.
                        if (!accountInfo.isBlank()) {
                            Text(
                                text = accountInfo,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = expiryColor,
                                    fontSize = 10.5.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                        }

                        if (alphabetSelectorExpanded.value && visiblePlaylists.size > 1) {
                            Text(
                                text = "\u25b6",
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable {
                                        // Pointer counterpart of the forward key, wrapping with
                                        // modulo.
                                        activePlaylistIndexState.intValue =
                                            (activePlaylistIndexState.intValue + 1) % visiblePlaylists.size
                                    }
                                    .padding(horizontal = 3.dp),
                                style = MaterialTheme.typography.labelMedium.copy(
                                    color = currentPalette().accent,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                            Text(
                                text = "OK",
                                modifier = Modifier
                                    .background(currentPalette().accent, RoundedCornerShape(50))
                                    .padding(horizontal = 6.dp, vertical = 1.dp),
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = currentPalette().onAccent,
                                    fontSize = 9.5.sp,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        } else if (visiblePlaylists.size > 1) {
                            // The switch icon appears only when there is more than one playlist
                            // and browsing is closed.
                            Icon(
                                imageVector = SwitchPlaylistIcon,
                                contentDescription = "Switch Playlist",
                                modifier = Modifier.size(14.dp),
                                tint = currentPalette().accent,
                            )
                        }
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val accountShape = RoundedCornerShape(50)
                    val parentalSessionUnlocked = state.parentalSessionUnlocked

                    Row(
                        modifier = Modifier
                            .clip(accountShape)
                            .focusRequester(parentalFocusRequester)
                            .onKeyEvent { event ->
                                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                                when (event.key) {
                                    Key.DirectionDown -> {
                                        // Down behaves as it does on the playlist pill.
                                        forceLoadFromServer()
                                        true
                                    }
                                    // Only the key toward the visual start is handled here.
                                    // Forward and Up fall through unconsumed.
                                    if (isRtl) Key.DirectionRight else Key.DirectionLeft -> {
                                        playlistFocusRequester.requestFocus()
                                        true
                                    }
                                    else -> false
                                }
                            }
                            .tvFocusClickable(actions::toggleParentalSessionUnlock, 1.05f, accountShape)
                            .background(Color.Transparent, accountShape)
                            .border(
                                (if (parentalSessionUnlocked) 1.3f else 1f).dp,
                                if (parentalSessionUnlocked) TopBarAccent.copy(alpha = 0.85f) else BorderSubtleColor,
                                accountShape,
                            )
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = if (parentalSessionUnlocked) UnlockedIcon else LockedIcon,
                            contentDescription = "Parental Unlock",
                            modifier = Modifier.size(13.dp),
                            tint = if (parentalSessionUnlocked) UnlockedColor else TextSecondaryColor,
                        )

                        Text(
                            text = if (parentalSessionUnlocked) "Unlocked" else "Unlock PIN",
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = if (!parentalSessionUnlocked) TextSecondaryColor else UnlockedColor,
                                fontSize = 10.5.sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                    }

                    Text(
                        text = currentTimeState,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = TextSecondaryColor,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }
    }
}
