package app.core;

import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that passes the captured list, target, scope provider and enabled state to
 * Executors2.execute.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final List items;
    public final ScreenState target;
    public final MainViewModel source;
    public final MutableState enabled;

    public DeferredAction(List items, ScreenState target, MainViewModel source, MutableState enabled, int kind) {
        this.kind = kind;
        this.items = items;
        this.target = target;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Every kind makes the same call with the same arguments, so kind does not change
        // behavior.
        switch (this.kind) {
            case 0: {
                MutableState enabled = this.enabled;
                Executors2.execute(this.items, this.target, this.source, enabled, 0);
                return Unit.INSTANCE;
            }
            default: {
                MutableState enabled2 = this.enabled;
                Executors2.execute(this.items, this.target, this.source, enabled2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
