/*
 * Acts as a Function0 that, when invoked, writes to three Compose state handles according to kind
 * and returns UnitValue.INSTANCE. Kind 0 resets menuOpen and selectedTrack and bumps counter.
 * Every other kind first calls PlayerUi.beginBuffering with menuOpen and counter, then writes a
 * PlaybackPhase into selectedTrack.
 */
package app.core;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Click handler for settings menu entries; kind 0 clears the menu state, other kinds select a settings section
public final class SettingsSelectAction implements Function0 {

    public final int kind;
    public final MutableState menuOpen;
    public final MutableIntState counter;
    /**
     * Holds Boolean.FALSE after kind 0 and a PlaybackPhase after any other kind, so code reading
     * it has to cope with both types.
     */
    public final MutableState selectedTrack;

    /**
     * This constructor always gives kind 0; its parameter order differs from the four-argument
     * constructor, where counter comes second.
     */
    public SettingsSelectAction(MutableState menuOpen, MutableState selectedTrack, MutableIntState counter) {
        this.kind = 0;
        this.menuOpen = menuOpen;
        this.selectedTrack = selectedTrack;
        this.counter = counter;
    }

    /**
     * Any int is accepted; values outside 0–8 act like kind 1, because the default branch also
     * selects ENGINE.
     */
    public SettingsSelectAction(MutableState menuOpen, MutableIntState counter, MutableState selectedTrack, int kind) {
        this.kind = kind;
        this.menuOpen = menuOpen;
        this.counter = counter;
        this.selectedTrack = selectedTrack;
    }

    @Override
    public final Object invoke() {
        // Several kinds share a phase: 2 and 7 give QUALITY, 3 and 6 give AUDIO_SUBS, 5 and 8 give
        // ASPECT, 1 and the default give ENGINE, and only 4 gives BUFFER.
        switch (kind) {
            case 0: {
                menuOpen.setValue(null);
                selectedTrack.setValue(Boolean.FALSE);
                // The increment makes counter differ after every kind-0 call, even when the null
                // and false writes repeat earlier values.
                counter.setValue(counter.getValue() + 1);
                break;
            }
            case 1: {
                // beginBuffering runs before the phase is written, so its effect on menuOpen and
                // counter comes first.
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.ENGINE);
                break;
            }
            case 2: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.QUALITY);
                break;
            }
            case 3: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.AUDIO_SUBS);
                break;
            }
            case 4: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.BUFFER);
                break;
            }
            case 5: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.ASPECT);
                break;
            }
            case 6: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.AUDIO_SUBS);
                break;
            }
            case 7: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.QUALITY);
                break;
            }
            case 8: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.ASPECT);
                break;
            }
            default: {
                PlayerUi.beginBuffering(menuOpen, counter);
                selectedTrack.setValue(PlaybackPhase.ENGINE);
                break;
            }
        }
        // Returned so the action fits Function0's Object result.
        return UnitValue.INSTANCE;
    }
}
