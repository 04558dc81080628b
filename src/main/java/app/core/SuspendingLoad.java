/*
 * Continuation object whose fields keep state between suspensions; resuming records the result and
 * re-enters Checks.loadBitmapAsync with itself.
 */
package app.core;

import java.util.List;
import app.core.rk0;

public final class SuspendingLoad extends Continuation2 {
    public LoadRequest request;
    public LoadSource source;
    public LoadConfig config;
    public LoadTarget target;
    public List items;
    public int index;
    public int limit;
    public int count;
    public Object suspendResult;
    public int resultLabel;

    public SuspendingLoad(rk0 continuation) {
        super(continuation);
    }

    // Stores the resumed value, flags the label and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and the
        // lower bits survive.
        this.resultLabel |= Integer.MIN_VALUE;
        return Checks.loadBitmapAsync(null, null, null, null, this);
    }
}
