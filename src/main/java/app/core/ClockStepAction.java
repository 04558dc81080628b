package app.core;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The guide's -2h (kind 0) and +2h (kind 1) pills: moves the start of the timeline window, in epoch
 * seconds, by two hours.
 */
public final class ClockStepAction implements Function0 {
    public final MutableLongState windowStart;
    public final int kind;

    public ClockStepAction(MutableLongState windowStart, int kind) {
        this.windowStart = windowStart;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        long step = this.kind == 0 ? -7200L : 7200L;
        this.windowStart.setLongValue(this.windowStart.getLongValue() + step);
        return Unit.INSTANCE;
    }
}
