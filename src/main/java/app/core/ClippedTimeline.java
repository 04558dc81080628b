/*
 * Wraps a mutable snapshot, or the global snapshot when the wrapped one is null, and layers merged
 * read and write observers over it. Snapshot id, invalid ids, write count, modified set, apply and
 * record calls all go to that delegate, while the observer getters return this wrapper's merged
 * observers. Nested snapshots are taken from the delegate with the observers merged again. The
 * setters for id, invalid ids and modified set, and nested activation and deactivation, never
 * return normally. Disposal reaches the wrapped snapshot only when this wrapper owns it.
 */
package app.core;

public final class ClippedTimeline extends WritableSnapshot {
    public final WritableSnapshot delegateTimeline;
    public final boolean clipStart;
    /**
     * True when disposing this wrapper must also dispose the wrapped snapshot, as for the wrappers
     * that takeNestedMutable creates.
     */
    public final boolean ownsDelegate;
    public UnaryFunction startBound;
    public UnaryFunction endBound;
    public final long creationTime;

    public ClippedTimeline(WritableSnapshot delegateTimeline, UnaryFunction startLambda, UnaryFunction endLambda, boolean clipStart, boolean ownsDelegate) {
        // The caller's read observer is merged with the parent's; clipStart is passed through to
        // the merge.
        // Id 0 and the empty invalid set are only placeholders, because getSnapshotId and
        // invalidIds always read from the delegate.
        super(0L, SnapshotIds.EMPTY,
                CoroutineScopeHolder.mergeReadObservers(startLambda, parentReadOf(delegateTimeline), clipStart),
                CoroutineScopeHolder.mergeWriteObservers(endLambda, parentWriteOf(delegateTimeline)));
        this.delegateTimeline = delegateTimeline;
        this.clipStart = clipStart;
        this.ownsDelegate = ownsDelegate;
        // Copies the inherited observer fields, read after super has run, into the bounds that the
        // getters return.
        this.startBound = readObserver;
        this.endBound = writeObserver;
        this.creationTime = Clocks.now();
    }

    // Without a parent observer, fall back to the global snapshot's observers.
    private static UnaryFunction parentReadOf(WritableSnapshot delegateTimeline) {
        UnaryFunction parentRead;
        if (delegateTimeline == null || (parentRead = delegateTimeline.getReadObserver()) == null) {
            parentRead = CoroutineScopeHolder.global.readObserver;
        }
        return parentRead;
    }

    private static UnaryFunction parentWriteOf(WritableSnapshot delegateTimeline) {
        UnaryFunction parentWrite;
        if (delegateTimeline == null || (parentWrite = delegateTimeline.getWriteObserver()) == null) {
            parentWrite = CoroutineScopeHolder.global.writeObserver;
        }
        return parentWrite;
    }

    // Not supported on this wrapper.
    @Override
    public final void setModifiedSet(ModifiedSet modified) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final WritableSnapshot takeNestedMutable(UnaryFunction startLambda, UnaryFunction endLambda) {
        // Combines the caller's observers with this wrapper's bounds before nesting.
        UnaryFunction mergedRead = CoroutineScopeHolder.mergeReadObservers(startLambda, this.startBound, true);
        UnaryFunction mergedWrite = CoroutineScopeHolder.mergeWriteObservers(endLambda, this.endBound);
        // With clipStart, the delegate receives both merged observers directly. Otherwise it gets
        // only the write observer, and the result is wrapped in a new owning ClippedTimeline with
        // clipStart false that carries the merged read observer, so disposing that wrapper
        // disposes the nested snapshot.
        if (this.clipStart) {
            return delegate().takeNestedMutable(mergedRead, mergedWrite);
        }
        return new ClippedTimeline(delegate().takeNestedMutable(null, mergedWrite), mergedRead, mergedWrite, false, true);
    }

    public final WritableSnapshot delegate() {
        WritableSnapshot parent = this.delegateTimeline;
        // A null delegateTimeline means the global snapshot stands in, so the forwarding methods
        // never see null.
        return parent == null ? CoroutineScopeHolder.global : parent;
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Reads the field rather than delegate(), so the global snapshot is never disposed through
        // a wrapper.
        if (this.ownsDelegate) {
            WritableSnapshot parent = this.delegateTimeline;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    @Override
    public final SnapshotIds invalidIds() {
        return delegate().invalidIds();
    }

    @Override
    public final UnaryFunction getReadObserverInternal() {
        return this.startBound;
    }

    @Override
    public final boolean isReadOnly() {
        return delegate().isReadOnly();
    }

    @Override
    public final long getSnapshotId() {
        return delegate().getSnapshotId();
    }

    @Override
    public final int getWriteCount() {
        return delegate().getWriteCount();
    }

    @Override
    public final UnaryFunction getWriteObserver() {
        return this.endBound;
    }

    @Override
    public final void nestedActivated() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        delegate().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateRecordOwner owner) {
        delegate().recordModified(owner);
    }

    @Override
    public final void setInvalidIds(SnapshotIds ids) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setSnapshotId(long id) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setWriteCount(int count) {
        // Unlike the id and invalid-id setters, the write count may be changed, and the change is
        // made on the delegate.
        delegate().setWriteCount(count);
    }

    @Override
    public final StateSnapshot takeNestedSnapshot(UnaryFunction readLambda) {
        UnaryFunction mergedRead = CoroutineScopeHolder.mergeReadObservers(readLambda, this.startBound, true);
        // Same split as takeNestedMutable: with clipStart the merged read observer goes straight
        // to the delegate; otherwise a plain nested snapshot is taken and the observer is attached
        // through withReadObserver.
        if (this.clipStart) {
            return delegate().takeNestedSnapshot(mergedRead);
        }
        return CoroutineScopeHolder.withReadObserver(delegate().takeNestedSnapshot(null), mergedRead, true);
    }

    @Override
    public final ApplyResult applyChanges() {
        return delegate().applyChanges();
    }

    @Override
    public final ModifiedSet getModifiedSet() {
        return delegate().getModifiedSet();
    }

    @Override
    public final UnaryFunction getReadObserver() {
        return this.startBound;
    }
}
