/*
 * A shared handle that does nothing: dispose has no effect, childCancelled always returns false
 * and getParent returns null.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public final boolean childCancelled(Throwable var1) {
      return false;
   }

   @Override
   public final void dispose() {
   }

   @Override
   public final BaseEventListener getParent() {
      return null;
   }

   @Override
   public final String toString() {
      return "NonDisposableHandle";
   }
}
