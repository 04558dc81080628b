package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Merged suspend lambdas; the multi-view case makes slot index the audible player on the main thread. */
public final class StateMachineLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiViewController controller;
    public final int index;

    public StateMachineLambda(Continuation continuation, MultiViewController controller, int index) {
        super(2, continuation);
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateMachineLambda(continuation, this.controller, this.index);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateMachineLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.controller.setActivePlayer(this.index);
        return Unit.INSTANCE;
    }
}
