/*
 * Function reference that registers a select clause on a job's await. If the job is already
 * complete, the result is written straight into the select state. Otherwise the job is started,
 * and a completion handler is installed to resume the select later.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class OnAwaitRegFunction extends FunctionRef implements TernaryFunction {
   public static final OnAwaitRegFunction INSTANCE;

   static {
      OnAwaitRegFunction instance;
      instance = new OnAwaitRegFunction(3, JobBase.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
      INSTANCE = instance;
   }

   public OnAwaitRegFunction(int arity, Class owner, String name, String signature, int flags) {
         super(arity, owner, name, signature, flags);
      }

   @Override
   public Object invoke(Object jobArg, Object selectArg, Object param) {
      JobBase job = (JobBase) jobArg;
      SelectClause select = (SelectClause) selectArg;
      AtomicReferenceFieldUpdater updater = JobBase.STATE;
      Object state;
      // retry until the job has been started
      do {
         state = JobBase.STATE.get(job);
         if (!(state instanceof IncompleteState)) {
            Object result;
            if (!(state instanceof FailedState)) {
               // Only non-failure states are unboxed. A failed state is passed to the select as
               // is.
               result = StateBoxing.unbox(state);
            } else {
               result = state;
            }

            ((SelectState) select).result = result;
            return UnitValue.INSTANCE;
         }
      } while (job.startInternal(state) < 0);

      // The handle is kept on the select state, so the registration can be disposed.
      DisposableRef handle = CompletionHandlers.install(job, true, new SelectResumeHandler(job, select, 0));
      ((SelectState) select).disposable = handle;
      return UnitValue.INSTANCE;
   }
}
