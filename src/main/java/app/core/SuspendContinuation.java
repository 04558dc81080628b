package app.core;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendContinuation extends BaseContinuation {
    public final DataSource3 dataSource;
    public final SuspendOwner owner;
    public String query;
    public List items;
    public CoroutineScope collector;
    public Object result;
    public int label;

    public SuspendContinuation(DataSource3 dataSource, BaseContinuation completion) {
        super(completion);
        this.dataSource = dataSource;
        this.owner = null;
    }

    public SuspendContinuation(SuspendOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
        this.dataSource = null;
    }

    // Stores the result, flags the label and re-enters the suspending method
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower 31 bits of label unchanged, so 3 becomes
        // 0x80000003.
        label |= 0x80000000;
        if (this.owner != null) {
            // Re-enters execute with this continuation and null for its other arguments.
            return this.owner.execute(null, null, null, null, this);
        }
        return dataSource.resume(this);
    }
}
