/*
 * Wraps another coroutine context and passes fold and get straight through to it. plus and
 * minusKey wrap their results again, so the wrapper persists through context changes. Before
 * rewrapping, both compare the element stored under ContextInterceptor.KEY before and after the
 * change. If the old element is a TrackedInterceptor and differs from the new one, its counter is
 * reset to 0.
 */
package app.core;

public final class ForwardingCoroutineContext implements CoroutineContext {
    public final CoroutineContext delegate;

    public ForwardingCoroutineContext(CoroutineContext coroutineContext) {
        this.delegate = coroutineContext;
    }

    @Override
    public final Object fold(Object obj, SuspendFunction2 suspendFunction2) {
        return this.delegate.fold(obj, suspendFunction2);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        CoroutineContext minusKey = this.delegate.minusKey(key);
        int marker = ContextMarkers.marker;
        InterceptorKey interceptorKey = ContextInterceptor.KEY;
        // get on this wrapper reads the delegate, so current is the interceptor before removal;
        // updated is null if the interceptor itself was removed, and a null counts as different.
        ContextInterceptor current = (ContextInterceptor) get(interceptorKey);
        ContextInterceptor updated = (ContextInterceptor) minusKey.get(interceptorKey);
        if ((current instanceof TrackedInterceptor) && !current.equals(updated)) {
            ((TrackedInterceptor) current).counter = 0;
        }
        return new ForwardingCoroutineContext(minusKey);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final boolean equals(Object obj) {
        // A wrapped obj is unwrapped first; any other obj is compared with the delegate as given.
        if (obj instanceof ForwardingCoroutineContext) {
            obj = ((ForwardingCoroutineContext) obj).delegate;
        }
        return Checks.areEqual(this.delegate, obj);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals for two wrappers around the same delegate, since both reduce to the
        // delegate.
        return this.delegate.hashCode();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        CoroutineContext plus = this.delegate.plus(context);
        int marker = ContextMarkers.marker;
        InterceptorKey interceptorKey = ContextInterceptor.KEY;
        ContextInterceptor current = (ContextInterceptor) get(interceptorKey);
        ContextInterceptor updated = (ContextInterceptor) plus.get(interceptorKey);
        if ((current instanceof TrackedInterceptor) && !current.equals(updated)) {
            ((TrackedInterceptor) current).counter = 0;
        }
        return new ForwardingCoroutineContext(plus);
    }

    @Override
    public final String toString() {
        return "ForwardingCoroutineContext(delegate=" + this.delegate + ')';
    }
}
