package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The seek bar's drag end (onValueChangeFinished): seeks to the dragged position, ends the drag
 * and restarts the controls' auto-hide timer. The duration and ticker are the ones the drag
 * (PlaybackSeekListener) used.
 */
public final class PlaybackVolumeListener implements Function0 {
    public final PlayerController controller;
    public final MutableState durationState;
    public final MutableState dragActive;
    public final MutableLongState draggedPosition;
    public final MutableState seekActive;
    public final MutableIntState hideTicker;
    public final int kind;

    public PlaybackVolumeListener(PlayerController controller, MutableState durationState, MutableState dragActive, MutableLongState draggedPosition, MutableState seekActive, MutableIntState hideTicker, int kind) {
        this.controller = controller;
        this.durationState = durationState;
        this.dragActive = dragActive;
        this.draggedPosition = draggedPosition;
        this.seekActive = seekActive;
        this.hideTicker = hideTicker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (Boolean.TRUE.equals(this.dragActive.getValue())) {
            this.controller.seekTo(this.draggedPosition.getLongValue());
        }
        this.dragActive.setValue(Boolean.FALSE);
        this.seekActive.setValue(Boolean.FALSE);
        this.hideTicker.setIntValue(this.hideTicker.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
