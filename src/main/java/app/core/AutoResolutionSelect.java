package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * The "Auto" row of the video quality sheet (AutoResolutionItemContent): drops any fixed video
 * track so the player picks the resolution itself, then closes the option panel the way
 * EngineModeChangeAction does (PlayerUi.advanceState). Written from its one caller; kind 0 is
 * the only one created.
 */
public final class AutoResolutionSelect implements Function0 {
    public final PlayerController controller;
    public final MutableState phase;
    public final MutableState pending;
    public final MutableState controlsVisible;
    public final MutableIntState hideTicker;
    public final int kind;

    public AutoResolutionSelect(PlayerController controller, MutableState phase, MutableState pending, MutableState controlsVisible, MutableIntState hideTicker, int kind) {
        this.controller = controller;
        this.phase = phase;
        this.pending = pending;
        this.controlsVisible = controlsVisible;
        this.hideTicker = hideTicker;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.controller.selectVideoTrack(null);
        PlayerUi.advanceState(this.phase, this.pending, this.controlsVisible, this.hideTicker);
        return kotlin.Unit.INSTANCE;
    }
}
