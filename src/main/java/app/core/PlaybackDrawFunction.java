package app.core;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The seek bar's key handler (PlaybackOverlay, ahead of the slider's own keys): DPAD left and right
 * on key-down seek by 10 s through the player's seek series, as the screen's key handler does, and
 * keep the controls shown. Without a seekable bar, and for other keys, the event is not consumed.
 */
public final class PlaybackDrawFunction implements Function1 {
    public final boolean seekable;
    public final MutableState controlsVisible;
    public final MutableIntState hideTicker;
    public final PlayerController controller;
    public final MutableLongState seekBase;
    public final MutableIntState seekSeconds;
    public final MutableLongState bufferState;
    public final MutableLongState shownPosition;
    public final MutableLongState stateFlag;
    public final MutableState durationState;
    public final MutableIntState seekCounter;

    public PlaybackDrawFunction(boolean seekable, MutableState controlsVisible, MutableIntState hideTicker, PlayerController controller,
            MutableLongState seekBase, MutableIntState seekSeconds, MutableLongState bufferState, MutableLongState shownPosition,
            MutableLongState stateFlag, MutableState durationState, MutableIntState seekCounter) {
        this.seekable = seekable;
        this.controlsVisible = controlsVisible;
        this.hideTicker = hideTicker;
        this.controller = controller;
        this.seekBase = seekBase;
        this.seekSeconds = seekSeconds;
        this.bufferState = bufferState;
        this.shownPosition = shownPosition;
        this.stateFlag = stateFlag;
        this.durationState = durationState;
        this.seekCounter = seekCounter;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        int keyCode = nativeKeyEvent.getKeyCode();
        if (!this.seekable || nativeKeyEvent.getAction() != KeyEvent.ACTION_DOWN
                || (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT)) {
            return Boolean.FALSE;
        }
        FlagHolder.beginBuffering(this.controlsVisible, this.hideTicker);
        FlagHolder.handleStatusUpdate(this.controller, this.seekBase, this.seekSeconds, this.bufferState, this.shownPosition,
                this.stateFlag, this.durationState, this.seekCounter, keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -10000L : 10000L);
        return Boolean.TRUE;
    }
}
