/*
 * Completion node that runs its ThrowableHandler at most once, guarded by a volatile int that an
 * atomic field updater flips from 0 to 1.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletionHandler extends CompletionNode {
   public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked$volatile");
   private volatile int _invoked$volatile;
   public final ThrowableHandler handler;

   public OnceCompletionHandler(ThrowableHandler handler) {
      this.handler = handler;
   }

   @Override
   public boolean isOnCancelling() {
      // Returning true makes the node eligible to fire while the job is cancelling, as well as at
      // completion.
      return true;
   }

   @Override
   public void onCompletion(Throwable cause) {
      // When several threads complete at once, only the one that wins the 0→1 swap calls the
      // handler.
      if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
         this.handler.invoke(cause);
      }

   }
}
