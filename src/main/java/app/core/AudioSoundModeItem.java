/*
 * Composes one row of a lazy list of audio sound modes. The row index picks a mode from
 * soundModes, and the row shows that mode's label and description as a choice item, marked
 * selected when it is the mode in the player settings. The click action is a PlaybackSoundAction
 * kept in the composer and rebuilt only when the player, settings, mode ordinal or select callback
 * changes.
 */
package app.core;

import com.selsara.app.data.model.AudioSoundMode;
import com.selsara.app.data.model.PlayerSettings;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders one sound mode option of the list, marked selected when it is the
 * mode in the current player settings.
 */
public final class AudioSoundModeItem implements Function4 {

    public final List              soundModes;
    public final PlayerSettings    settings;
    public final int               selectedIndex;
    public final FocusRequester selectedModifier;
    public final PlayerController  playerRef;
    public final Function1  onSelect;
    public final MutableState      seekController;
    public final MutableIntState    stateFlow;

    public AudioSoundModeItem(List soundModes,
                              PlayerSettings settings,
                              int selectedIndex,
                              FocusRequester selectedModifier,
                              PlayerController playerRef,
                              Function1 onSelect,
                              MutableState seekController,
                              MutableIntState stateFlow) {
        this.soundModes       = soundModes;
        this.settings         = settings;
        this.selectedIndex    = selectedIndex;
        this.selectedModifier = selectedModifier;
        this.playerRef        = playerRef;
        this.onSelect         = onSelect;
        this.seekController   = seekController;
        this.stateFlow        = stateFlow;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        // The four arguments are, in order, the lazy item scope, the row index, the composer and
        // the caller's change flags.
        LazyItemScope fragment = (LazyItemScope)    arg1;
        int       col      = ((Number)      arg2).intValue();
        Composer  composer = (Composer)     arg3;
        int       fragment2 = ((Number)     arg4).intValue();

        int flags = fragment2;
        // When both bits in mask 6 are clear, the caller gave no answer on whether the scope
        // changed, so the composer checks it: 4 records changed and 2 records unchanged.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changed(fragment) ? 4 : 2;
        }
        // The index is handled the same way in mask 0x30, where 32 means changed and 16 unchanged.
        if ((flags & 0x30) == 0) {
            flags |= ((ComposerImpl) composer).changed(col) ? 32 : 16;
        }
        // Skipping is possible only when the masked bits equal 0x92, for example 2 plus 16 plus
        // 0x80 with bit 1 clear. Any other combination makes z true and forces the body to run.
        boolean z = (flags & 0x93) != 0x92;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(z, flags & 1)) {
            AudioSoundMode audioSoundMode = (AudioSoundMode) soundModes.get(col);
            impl.startReplaceGroup( -418752531);
            String label       = audioSoundMode.getLabel();
            String description = audioSoundMode.getDescription();
            // Reference comparison is enough here because the mode is an enum constant.
            boolean selected   = settings.getAudioSoundMode() == audioSoundMode;
            int  selectableIndex = col;
            Modifier modifier  = ModifierCompanion.empty;
            // Only the row whose index equals selectedIndex carries the focus requester, so focus
            // can be moved onto that row alone.
            if (selectableIndex == selectedIndex) {
                modifier = ChannelFactory.withCallback(modifier, selectedModifier);
            }
            int ordinal = audioSoundMode.ordinal();
            // The single | keeps every changed() call running, so each key is checked on every
            // pass instead of stopping at the first change.
            boolean invalidFragment = impl.changedInstance(playerRef)
                    | impl.changed(settings)
                    | impl.changed(ordinal)
                    | impl.changed(onSelect);
            Object action = impl.rememberedValue();
            // A fresh action is built when a key changed or when the slot has never been filled.
            if (invalidFragment || action == ComposerEmpty.empty) {
                MutableState  seekCtrl     = seekController;
                MutableIntState stateFlow2  = stateFlow;
                PlayerController player = playerRef;
                PlayerSettings ps          = settings;
                Function1 onSelect  = this.onSelect;
                action = new PlaybackSoundAction(player, ps, audioSoundMode, onSelect, seekCtrl, stateFlow2);
                impl.updateRememberedValue(action);
            }
            FlagHolder.ChoiceItem(0, 0, label, description, impl, (Function0) action, modifier, selected);
            impl.endReplaceGroup();
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
