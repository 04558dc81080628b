/*
 * Wraps one of two suspend actions as a one-argument function: kind 0 clears a reference and
 * yields an outcome, and kind 1 waits on a latch. Each invoke first creates a fresh instance bound
 * to the given continuation, then runs its body with Unit.
 */
package app.core;

public final class SuspendActionLambda extends SuspendLambda implements ComposeFunction1 {
   public final int kind;
   public final Object target;

   public SuspendActionLambda(Object target, Continuation completion, int kind) {
      super(1, completion);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Continuation create(Continuation completion) {
      switch(this.kind) {
         case 0:
            return new SuspendActionLambda((ValueRef)this.target, completion, 0);
         default:
            // Any kind other than 0 is rebuilt as kind 1 around a SignalHolder.
            return new SuspendActionLambda((SignalHolder)this.target, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object arg) {
      Continuation completion = (Continuation)arg;
      switch(this.kind) {
         case 0:
            // Kind 0 returns the body's own result, the new TaskOutcome.
            return ((SuspendActionLambda)this.create(completion)).invokeSuspend(UnitValue.INSTANCE);
         default:
            SuspendActionLambda lambda = (SuspendActionLambda)this.create(completion);
            UnitValue unit = UnitValue.INSTANCE;
            lambda.invokeSuspend(unit);
            // Kind 1 returns Unit no matter what the body produced.
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch(this.kind) {
            case 0:
               ResultKt.throwOnFailure(result);
               ((ValueRef)this.target).value = null;
               return new TaskOutcome(null, new OutcomeCallback(13), 1);
            default:
               ResultKt.throwOnFailure(result);
               ((SignalHolder)this.target).latch.await();
               return UnitValue.INSTANCE;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
