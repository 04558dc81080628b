// The player's option panel (SettingsPanelLambda): the section contents it hands to
// PlayerUi.settingsSection and the section's back action. Written from SettingsPanelLambda's calls;
// each content fills the section's lazy list with the rows the first commit's row pieces draw
// (PlayerUi.ChoiceItem with EngineModeChangeAction / SettingChangeAction, AudioSoundModeItem,
// ThemeSelectionContent's "Subtitles Off" row). The states are the player screen's: the open
// section (PlaybackPhase), a pending value, the controls' visibility and their hide ticker.
package app.core

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.TrackOption
import java.util.Locale

/** A section's back action: the section closes and the controls show again (kind is the section's ordinal). */
class SectionClickHandler(
    private val activeSection: MutableState<Any?>, private val focusState: MutableState<Any?>,
    private val panelState: MutableState<Boolean>, private val lastInteraction: MutableIntState, private val kind: Int,
) : () -> Unit {
    override fun invoke() = PlayerUi.advanceState(activeSection, focusState, panelState, lastInteraction)
}

private fun rowModifier(index: Int, selectedIndex: Int, focus: FocusRequester): Modifier? =
    if (index == selectedIndex) Modifier.focusRequester(focus) else null

/**
 * The sound section: the sound modes (AudioSoundModeItem), the audio tracks, "Subtitles Off" and the
 * subtitle tracks. A track row hands its track to onAudioTrack / onSubtitleTrack and the controls show again.
 */
@Suppress("UNCHECKED_CAST")
class AudioTracksContent(
    private val entries: List<*>, private val settings: PlayerSettings, private val selectedIndex: Int,
    private val focus: FocusRequester, private val controller: PlayerController, private val onSoundMode: Function1<*, *>,
    private val panelState: MutableState<*>, private val lastInteraction: MutableIntState,
    private val onAudioTrack: Function1<*, *>, private val audioTracks: State<*>, private val noSubtitleSelected: Boolean,
    private val subtitleTracks: State<*>, private val appContext: AppContext, private val onSubtitleTrack: Function1<*, *>,
    private val onSubtitlesDisabled: Function1<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val controlsVisible = panelState as MutableState<Boolean>
        scope.items(entries.size) { index ->
            AudioSoundModeItem(entries, settings, selectedIndex, focus, controller, onSoundMode, panelState, lastInteraction)
                .invoke(this, index, currentComposer, 0)
        }
        trackRows(scope, audioTracks.value as List<TrackOption>, onAudioTrack as (TrackOption) -> Unit, controlsVisible)
        scope.item { ThemeSelectionContent(noSubtitleSelected, controller, panelState, lastInteraction).invoke(this, currentComposer, 0) }
        trackRows(scope, subtitleTracks.value as List<TrackOption>, onSubtitleTrack as (TrackOption) -> Unit, controlsVisible)
    }

    private fun trackRows(scope: LazyListScope, tracks: List<TrackOption>, onTrack: (TrackOption) -> Unit, controlsVisible: MutableState<Boolean>) =
        scope.items(tracks.size) { index ->
            val option = tracks[index]
            PlayerUi.ChoiceItem(0, 0, option.label, option.language.uppercase(Locale.ROOT), currentComposer, {
                onTrack(option)
                PlayerUi.beginBuffering(controlsVisible, lastInteraction)
            }, null, option.isSelected)
        }
}

/** The panel's rounded shape. */
object PanelShapes {
    @JvmStatic
    fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}

/** Modifier.padding(all) under the name the panel calls it by, and the size bounds SizeModifiers hands on. */
object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun widthIn(modifier: Modifier, minDp: Float, maxDp: Float): Modifier = modifier.widthIn(minDp.dp, maxDp.dp)

    @JvmStatic
    fun heightIn(modifier: Modifier, minDp: Float, maxDp: Float): Modifier = modifier.heightIn(minDp.dp, maxDp.dp)
}
