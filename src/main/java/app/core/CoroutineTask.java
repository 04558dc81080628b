/*
 * Runs one of two small suspend bodies chosen by kind, each acting on the stored target. invoke
 * builds a fresh task with the same target and kind and the supplied continuation, then runs its
 * body at once with Unit. Kind 0 decrements the counter of an InvalidationTracker. Any other kind
 * calls the callback of a WeatherData.
 */
package app.core;

public final class CoroutineTask extends BaseSuspendLambda implements Function3 {

    public final int kind;
    public final Object target;

    public CoroutineTask(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                FlowCollector collector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                CoroutineTask coroutineTask = new CoroutineTask((InvalidationTracker) target, (Continuation) obj3, 0);
                Unit unit = Unit.INSTANCE;
                coroutineTask.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((Number) obj2).floatValue();
                CoroutineTask coroutineTask2 = new CoroutineTask((WeatherData) target, (Continuation) obj3, 1);
                Unit unit2 = Unit.INSTANCE;
                coroutineTask2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result holds a failure, so the target is left untouched
                // in that case.
                ResultKt.throwOnFailure(obj);
                ((InvalidationTracker) target).counter.decrementAndGet();
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((WeatherData) target).callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
