package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A player overlay button (kinds 0 audio, 1 back, 2 subtitles): runs the button's action, then
 * shows the controls with a fresh auto-hide timer.
 */
public final class ClickAction implements Function0 {
    public final Function0 action;
    public final MutableState controlsVisible;
    public final MutableIntState hideTicker;
    public final int kind;

    public ClickAction(Function0 action, MutableState controlsVisible, MutableIntState hideTicker, int kind) {
        this.action = action;
        this.controlsVisible = controlsVisible;
        this.hideTicker = hideTicker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        PlayerUi.beginBuffering(this.controlsVisible, this.hideTicker);
        return Unit.INSTANCE;
    }
}
