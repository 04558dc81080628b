package app.core;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reader's speed chip: switches the auto-read speed between 1x and 1.6x (the chip reads any
 * speed above 1.2 as 1.6x). kind names the call site.
 */
public final class SpeedChangeHandler implements Function0 {
    public final int kind;
    public final MutableFloatState speed;

    public SpeedChangeHandler(int kind, MutableFloatState speed) {
        this.kind = kind;
        this.speed = speed;
    }

    @Override
    public final Object invoke() {
        this.speed.setFloatValue(this.speed.getFloatValue() > 1.2f ? 1.0f : 1.6f);
        return Unit.INSTANCE;
    }
}
