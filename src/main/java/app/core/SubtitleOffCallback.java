package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "Subtitles Off" row of the player's subtitle list (ThemeSelectionContent kind 0): no
 * subtitle track is selected, and the controls show again with a fresh auto-hide timer.
 */
public final class SubtitleOffCallback implements Function0<Object> {
    public final PlayerController controller;
    public final MutableState controlsVisible;
    public final MutableIntState hideTicker;
    public final int kind;

    public SubtitleOffCallback(PlayerController controller, MutableState controlsVisible, MutableIntState hideTicker, int kind) {
        this.controller = controller;
        this.controlsVisible = controlsVisible;
        this.hideTicker = hideTicker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        controller.selectSubtitleTrack(null);
        PlayerUi.beginBuffering(controlsVisible, hideTicker);
        return Unit.INSTANCE;
    }
}
