package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player's play/pause button action (kinds 1 and 2, from the overlay and the controls row):
 * toggles playback, then shows the controls with a fresh auto-hide timer.
 */
public final class PlayPauseAction implements Function0 {
    public final PlayerController controller;
    public final MutableState controlsVisible;
    public final MutableIntState hideTicker;
    public final int kind;

    public PlayPauseAction(PlayerController controller, MutableState controlsVisible, MutableIntState hideTicker, int kind) {
        this.controller = controller;
        this.controlsVisible = controlsVisible;
        this.hideTicker = hideTicker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.controller.togglePlayPause();
        PlayerUi.beginBuffering(this.controlsVisible, this.hideTicker);
        return Unit.INSTANCE;
    }
}
