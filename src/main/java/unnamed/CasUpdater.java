/*
 * Swaps and compare-and-sets the listener, waiter and value fields of a future by locking on the
 * future object itself. Each read and its write happen inside one monitor, so two calls of this
 * class on the same future cannot interleave. The swap methods install a tombstone and hand back
 * whatever chain was there before. setNext and setThread write their node directly and take no
 * lock.
 */
package unnamed;

// Lock-based implementation of the atomic field updates.
public final class CasUpdater extends ColorSpaces {

   @Override
   public final ListenerNode swapListeners(FutureState future) {
      ListenerNode tombstone = ListenerNode.TOMBSTONE;
      ListenerNode listeners;
      // Reading and writing under one monitor makes the take-over a single step; a second swap
      // finds the tombstone, leaves it in place and returns it, so its caller receives no chain.
      synchronized (future) {
         listeners = future.listeners;
         if (listeners != tombstone) {
            future.listeners = tombstone;
         }
      }
      return listeners;
   }

   @Override
   public final WaiterNode swapWaiters(FutureState future) {
      WaiterNode tombstone = WaiterNode.TOMBSTONE;
      WaiterNode waiters;
      synchronized (future) {
         waiters = future.waiters;
         if (waiters != tombstone) {
            future.waiters = tombstone;
         }
      }
      return waiters;
   }

   @Override
   public final void setNext(WaiterNode waiter, WaiterNode next) {
      // Plain field write, done without holding any monitor.
      waiter.next = next;
   }

   @Override
   public final void setThread(WaiterNode waiter, Thread thread) {
      waiter.thread = thread;
   }

   @Override
   public final boolean compareAndSetListeners(FutureState future, ListenerNode expected, ListenerNode update) {
      synchronized (future) {
         // Comparison is by reference, not equals; on a mismatch the field stays unchanged and
         // false is returned.
         if (future.listeners != expected) {
            return false;
         }
         future.listeners = update;
      }
      return true;
   }

   @Override
   public final boolean compareAndSetValue(FutureValueState future, Object expected, Object update) {
      synchronized (future) {
         // Same pattern as the listener update: a reference check, then the write, both under the
         // future's monitor.
         if (future.value != expected) {
            return false;
         }
         future.value = update;
      }
      return true;
   }

   @Override
   public final boolean compareAndSetWaiters(FutureValueState future, WaiterNode expected, WaiterNode update) {
      synchronized (future) {
         if (future.waiters != expected) {
            return false;
         }
         future.waiters = update;
      }
      return true;
   }
}
