/*
 * Saved state for a suspended SuspendAction.load that walks a list of fonts, keeping the list,
 * current font, index and count across suspensions. invokeSuspend stores the resumed value, sets
 * label's sign bit and re-enters load with this object.
 */
package app.core;

import java.util.List;

public final class LazyLoadContinuation extends BaseContinuation {
    public List fonts;
    public ResourceFontSpec font;
    public int fontIndex;
    public int fontCount;
    public Object result;
    public int label;
    public final SuspendAction owner;

    public LazyLoadContinuation(SuspendAction suspendAction, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendAction;
    }

    @Override // app.core.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
