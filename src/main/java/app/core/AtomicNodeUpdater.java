/*
 * Provides compare-and-set on a FutureState's state, value and next fields using a lock, by
 * synchronizing on the future itself. Each compare is by reference (!=), so an equal but distinct
 * object does not match. The update is written only on a match. setNext and setThread are plain
 * field writes on a Waiter and take no lock.
 */
package app.core;

public final class AtomicNodeUpdater extends FlowCollector2 {
   @Override
   public void setNext(Waiter waiter, Waiter next) {
      waiter._next = next;
   }

   @Override
   public void setThread(Waiter waiter, Thread thread) {
      waiter._thread = thread;
   }

   @Override
   public boolean compareAndSetState(FutureState future, Listener expected, Listener update) {
      // All three CAS methods lock the same future, so they exclude one another for that future.
      synchronized (future) {
         if (future.state != expected) {
            return false;
         }

         future.state = update;
      }

      return true;
   }

   @Override
   public boolean compareAndSetValue(FutureState future, Object expected, Object update) {
      synchronized (future) {
         if (future.value != expected) {
            return false;
         }

         future.value = update;
      }

      return true;
   }

   @Override
   public boolean compareAndSetNext(FutureState future, Waiter expected, Waiter update) {
      synchronized (future) {
         if (future.next != expected) {
            return false;
         }

         future.next = update;
      }

      return true;
   }
}
