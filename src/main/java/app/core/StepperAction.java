/*
 * Zero-argument action that sends an int to a callback. Modes 0 and 1 step the stored value by -10
 * or +10 and pass the result through RangeUtil.clamp with bounds 80 and 150. Every other mode
 * sends the value unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepperAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int value;

    public StepperAction(int value, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int v = this.mode;
        Function1 function1 = callback;
        int i = value;
        switch (v) {
            case 0:
                // For example, a value of 85 asks for clamp(75, 80, 150).
                function1.invoke(Integer.valueOf(RangeUtil.clamp(i - 10, 80, 150)));
                break;
            case 1:
                function1.invoke(Integer.valueOf(RangeUtil.clamp(i + 10, 80, 150)));
                break;
            case 2:
                function1.invoke(Integer.valueOf(i));
                break;
            // Modes 2 and 3, and any other mode, all pass the value as it is.
            case 3:
                function1.invoke(Integer.valueOf(i));
                break;
            default:
                function1.invoke(Integer.valueOf(i));
                break;
        }
        return Unit.INSTANCE;
    }
}
