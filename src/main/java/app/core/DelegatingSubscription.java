/*
 * Wraps another Snapshot and answers d, f, g, m and n by forwarding to it, or to
 * CoroutineScopeHolder.j when no delegate was given, while keeping its own callback. The
 * constructor merges the supplied function with the delegate's callback, and u merges again when a
 * nested snapshot is requested, so callbacks build up along a chain of wrappers. Closing through c
 * sets the inherited c flag and reaches the delegate only when isShared is true.
 */
package app.core;

public final class DelegatingSubscription extends Snapshot {
    public Function1 callback;
    public final Snapshot delegate;
    public final long creationTime;
    public final boolean isReplaying;
    public final boolean isShared;

    public DelegatingSubscription(Snapshot snapshot, Function1 function1, boolean isReplaying, boolean isShared) {
        super(0L, IdSet.Y);
        this.delegate = snapshot;
        this.isReplaying = isReplaying;
        this.isShared = isShared;
        Function1 parentCallback;
        // The fallback is taken when the delegate is null or its own e() returns null, so in those
        // cases the merge below gets CoroutineScopeHolder.j's e as parent.
        if (snapshot == null || (parentCallback = snapshot.e()) == null) {
            parentCallback = CoroutineScopeHolder.j.e;
        }
        this.callback = CoroutineScopeHolder.k(function1, parentCallback, isReplaying);
        this.creationTime = ClockUtil.b();
    }

    public final Snapshot getDelegate() {
        Snapshot snapshot = this.delegate;
        // A null delegate is replaced on every call, so each forwarding method can dereference the
        // result directly.
        return snapshot == null ? CoroutineScopeHolder.j : snapshot;
    }

    @Override
    public final void c() {
        this.c = true;
        if (this.isShared) {
            Snapshot snapshot = this.delegate;
            if (snapshot != null) {
                snapshot.c();
            }
        }
    }

    @Override
    public final IdSet d() {
        return getDelegate().d();
    }

    @Override
    public final Function1 e() {
        return this.callback;
    }

    @Override
    public final boolean f() {
        return getDelegate().f();
    }

    @Override
    public final long g() {
        return getDelegate().g();
    }

    @Override
    public final Function1 i() {
        return null;
    }

    @Override
    public final void k() {
        StateErrors.m();
        throw null;
    }

    @Override
    public final void l() {
        StateErrors.m();
        throw null;
    }

    @Override
    public final void m() {
        getDelegate().m();
    }

    @Override
    public final void n(SlotTransformer slotTransformer) {
        getDelegate().n(slotTransformer);
    }

    @Override
    public final Snapshot u(Function1 function1) {
        // When not replaying, the delegate builds its nested snapshot with no callback and
        // CoroutineScopeHolder.g wraps it with the merged one; when replaying, the merged callback
        // goes straight to the delegate's u.
        Function1 mergedCallback = CoroutineScopeHolder.k(function1, this.callback, true);
        if (!this.isReplaying) {
            return CoroutineScopeHolder.g(getDelegate().u(null), mergedCallback, true);
        }
        return getDelegate().u(mergedCallback);
    }
}
