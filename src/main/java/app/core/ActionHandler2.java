package app.core;

import app.core.yb0;

public final class ActionHandler2 extends OperatorBase {
    /**
     * Shared instance. All three ints go to OperatorBase unchanged.
     */
    public static final ActionHandler2 DEFAULT = new ActionHandler2(0, 1, 1);

    public ActionHandler2(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    // Queues the callback from the first argument slot as a side effect.
    @Override
    public final void execute(yb0 pipelineContext, NodeApplier filter, NodeSet sink, EffectManager value, OperationContext position) {
        // Slot 0 must hold a ClickHandler, or the cast throws ClassCastException.
        ClickHandler block = (ClickHandler) pipelineContext.g(0);
        ((SideEffectQueue) value.pendingEffects).add(block);
    }
}
