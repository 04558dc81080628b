/*
 * Replays a stored render call: it holds the owner, four arguments, a Boolean flag and the changed
 * bits, and on invoke it calls owner.render with the composer it is given.
 */
package app.core;

import app.core.og0;
import app.core.wv4;

public final class ComposeUpdateLambda implements ComposeFunction2 {
    public final ComposeLambdaOwner owner;
    public final Object arg1;
    public final Boolean flag;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int changed;

    public ComposeUpdateLambda(ComposeLambdaOwner owner, Object arg1, Boolean flag, Object arg2,
                               Object arg3, Object arg4, int changed) {
        this.owner = owner;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        og0 compObj = (og0) composer;
        ((Integer) changedArg).intValue();
        // Bit 0 is set after updateChangedFlags, so render receives it whatever that call returns.
        int updatedChanged = SystemBarsController.updateChangedFlags(changed) | 1;
        owner.render(arg1, flag, arg2, arg3, arg4, compObj, updatedChanged);
        // The return value is the shared wv4.a constant, whatever render did.
        return wv4.a;
    }
}
