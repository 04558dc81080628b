/*
 * Function object bound to w42's onAwaitInternalProcessResFunc. invoke returns the result
 * unchanged unless it is a te0, and in that case it throws the throwable that te0 carries.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class u42 extends mg1 implements fg1 {
    public static final u42 c0 = new u42(3, w42.class, "onAwaitInternalProcessResFunc",
            "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    /**
     * job must be a w42 or the cast throws ClassCastException. select is never read, and a null
     * result is returned as null.
     */
    @Override
    public final Object invoke(Object job, Object select, Object result) {
        try {
            w42 owner = (w42) job;
            AtomicReferenceFieldUpdater updater = w42.U;
            owner.getClass();
            // A completed-exceptionally result rethrows its cause.
            if (result instanceof te0) {
                throw ((te0) result).a;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public u42(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
