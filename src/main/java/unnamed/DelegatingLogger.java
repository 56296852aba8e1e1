/*
 * A logger that forwards every call to whichever backend its AtomicReference holds at call time;
 * the shared INSTANCE starts with the default backend.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends sa9 {
   public static final DelegatingLogger INSTANCE = new DelegatingLogger(DefaultLoggerBackend.INSTANCE);
   /**
    * Each method reads the reference again, so a swapped delegate takes over the next call without
    * locking.
    */
   public final AtomicReference delegate;

   public DelegatingLogger(sa9 var1) {
      this.delegate = new AtomicReference(var1);
   }

   @Override
   public final ComparisonUtils getComparisonUtils() {
      return ((sa9)this.delegate.get()).getComparisonUtils();
   }

   @Override
   public final LogConfig getConfig() {
      return ((sa9)this.delegate.get()).getConfig();
   }

   @Override
   public final void log(String var1, Level var2, boolean var3) {
      ((sa9)this.delegate.get()).log(var1, var2, var3);
   }
}
