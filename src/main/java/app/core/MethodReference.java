package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A remembered reference to a no-argument MainViewModel method (R8's merged FunctionReference
 * class; the int before kind is R8's unused merge argument). Kind 26 is closeSeriesDetail.
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((MainViewModel) this.receiver).closeSeriesDetail();
        return Unit.INSTANCE;
    }
}
