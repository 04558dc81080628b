/*
 * Represents a snapshot that can only be read. It reports its read observer, throws
 * IllegalStateException on writes, and counts its holders in nestedCount so that it deactivates
 * when the last one releases. Nested snapshots taken from it reuse its id and invalid set, get a
 * merged observer, and are registered with CoroutineScopeHolder.
 */
package app.core;

public final class ReadOnlySnapshot extends StateSnapshot {

    public final UnaryFunction readObserver;
    /**
     * Starts at 1 for the creator; increment adds a holder, release removes one, and deactivate
     * runs when it reaches zero.
     */
    public int nestedCount;

    public ReadOnlySnapshot(long id, SnapshotIds invalid, UnaryFunction readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.nestedCount = 1;
    }

    @Override
    public final void dispose() {
        // The disposed flag makes repeat calls do nothing, so the creator's count is released only
        // once.
        if (!disposed) {
            release();
            disposed = true;
            // notifyChanged runs while holding the shared CoroutineScopeHolder.lock.
            synchronized (CoroutineScopeHolder.lock) {
                notifyChanged();
            }
        }
    }

    @Override
    public final UnaryFunction getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final UnaryFunction getParent() {
        return null;
    }

    @Override
    public final void increment() {
        this.nestedCount++;
    }

    @Override
    public final void release() {
        int count = this.nestedCount - 1;
        this.nestedCount = count;
        // Only the step that lands exactly on zero calls deactivate.
        if (count == 0) {
            deactivate();
        }
    }

    @Override
    public final void onDirty() {
    }

    @Override
    public final void writeStateObject(SlotTransformer stateObject) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final StateSnapshot takeNestedSnapshot(UnaryFunction readObserver) {
        // Registration happens before the nested snapshot is built.
        CoroutineScopeHolder.registerSnapshot(this);
        // The child keeps this id and invalid set, so it reads the same state, and it gets this
        // snapshot as its parent.
        return new NestedSnapshot(this.id, this.invalid, CoroutineScopeHolder.mergeObservers(readObserver, this.readObserver, true), this);
    }
}
