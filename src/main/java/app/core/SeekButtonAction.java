package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The rewind (kind 2) and forward (kind 3) buttons of the player controls: a 10 second seek in the
 * running seek series (see PlayerUi.handleStatusUpdate), then the controls show with a fresh auto-hide timer.
 */
public final class SeekButtonAction implements Function0 {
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
    public final int kind;

    public SeekButtonAction(MutableState controlsVisible, MutableIntState hideTicker, PlayerController controller, MutableLongState seekBase, MutableIntState seekSeconds, MutableLongState bufferState, MutableLongState shownPosition, MutableLongState stateFlag, MutableState durationState, MutableIntState seekCounter, int kind) {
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
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long delta = this.kind == 2 ? -10000L : 10000L;
        PlayerUi.handleStatusUpdate(this.controller, this.seekBase, this.seekSeconds, this.bufferState, this.shownPosition, this.stateFlag, (MutableState<?>) this.durationState, this.seekCounter, delta);
        PlayerUi.beginBuffering(this.controlsVisible, this.hideTicker);
        return Unit.INSTANCE;
    }
}
