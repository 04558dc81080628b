/*
 * Provides the atomic updates a future's state needs by locking on the StateHolder itself for
 * every compare-and-set and get-and-clear. Each compare-and-set checks the current field by
 * reference identity and writes only on a match, so callers retry on false. The two get-and-clear
 * methods put the DONE sentinel in place and return what was there. The two waiter setters write
 * plain fields without taking any lock.
 */
package app.core;

public final class CasStateUpdater extends FutureStateUpdater {
   @Override
   public final boolean compareAndSetListeners(StateHolder future, ListenerNode expect, ListenerNode update) {
      synchronized(future) {
         // Identity comparison: an equal but distinct node counts as a mismatch, and the field is
         // left unchanged.
         if (future.listeners != expect) {
            return false;
         } else {
            future.listeners = update;
            return true;
         }
      }
   }

   @Override
   public final boolean compareAndSetValue(StateHolder future, Object expect, Object update) {
      synchronized(future) {
         if (future.value != expect) {
            return false;
         } else {
            future.value = update;
            return true;
         }
      }
   }

   @Override
   public final boolean compareAndSetWaiters(StateHolder future, WaiterNode expect, WaiterNode update) {
      synchronized(future) {
         if (future.waiters != expect) {
            return false;
         } else {
            future.waiters = update;
            return true;
         }
      }
   }

   @Override
   public final ListenerNode getAndClearListeners(StateHolder future) {
      synchronized(future) {
         ListenerNode node = future.listeners;
         // When the field already holds DONE it is left as is and DONE itself is returned, so a
         // repeat call gets the sentinel rather than a list.
         if (node != ListenerNode.DONE) {
            future.listeners = ListenerNode.DONE;
         }
         return node;
      }
   }

   @Override
   public final WaiterNode getAndClearWaiters(StateHolder future) {
      synchronized(future) {
         WaiterNode node = future.waiters;
         if (node != WaiterNode.DONE) {
            future.waiters = WaiterNode.DONE;
         }
         return node;
      }
   }

   @Override
   public final void setWaiterNext(WaiterNode waiter, WaiterNode next) {
      waiter.next = next;
   }

   @Override
   public final void setWaiterThread(WaiterNode waiter, Thread thread) {
      waiter.thread = thread;
   }
}
