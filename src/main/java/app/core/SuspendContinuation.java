package app.core;

public final class SuspendContinuation extends BaseContinuation {
    public final DataSource3 dataSource;
    public Object result;
    public int label;

    public SuspendContinuation(DataSource3 dataSource, BaseContinuation completion) {
        super(completion);
        this.dataSource = dataSource;
    }

    // Stores the result, flags the label and re-enters the suspending method
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower 31 bits of label unchanged, so 3 becomes
        // 0x80000003.
        label |= 0x80000000;
        return dataSource.resume(this);
    }
}
