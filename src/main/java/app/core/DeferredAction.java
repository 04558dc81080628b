/*
 * Wraps a click callback that, when invoked, hands its stored list, screen state, scope provider
 * and state holder to Executors2.execute with a final argument of 0.
 */
package app.core;

import java.util.List;

public final class DeferredAction implements ClickHandler {
    public final int kind;
    public final List items;
    public final ScreenState target;
    public final CoroutineScopeProvider source;
    public final StateHolder enabled;

    public DeferredAction(List items, ScreenState target, CoroutineScopeProvider source, StateHolder enabled, int kind) {
        this.kind = kind;
        this.items = items;
        this.target = target;
        this.source = source;
        this.enabled = enabled;
    }

    /**
     * Every kind value leads to the same Executors2.execute call, and both branches return Unit.a.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StateHolder enabled = this.enabled;
                Executors2.execute(this.items, this.target, this.source, enabled, 0);
                return Unit.a;
            }
            default: {
                StateHolder enabled2 = this.enabled;
                Executors2.execute(this.items, this.target, this.source, enabled2, 0);
                return Unit.a;
            }
        }
    }
}
