/*
 * A thread whose priority byte picks how run behaves. Values 0 and 1 lower the Android thread
 * priority before running the Runnable, 4 lowers it to 19 and idles until interrupted, and other
 * values run unchanged.
 */
package unnamed;

import android.os.Process;

public final class PriorityThread extends Thread {
   public final byte priority;

   public PriorityThread(ThreadGroup group, String name) {
      super(group, name);
      this.priority = (byte)4;
   }

   public PriorityThread(Runnable runnable) {
      super(runnable);
      this.priority = (byte)0;
   }

   public PriorityThread(Runnable runnable, String name, byte priority) {
      super(runnable, name);
      this.priority = priority;
   }

   @Override
   public void run() {
      switch(this.priority) {
      case 0:
         Process.setThreadPriority(9);
         super.run();
         break;
      case 1:
         Process.setThreadPriority(10);
         super.run();
         break;
      case 2:
      case 3:
      default:
         super.run();
         break;
      case 4:
         // Higher Process priority values mean lower scheduling priority. The wait loop absorbs
         // spurious wakeups, only InterruptedException ends it, and no Runnable is run.
         Process.setThreadPriority(19);
         synchronized(this) {
            try {
               while(true) {
                  this.wait();
               }
            } catch (InterruptedException e) {
               // an interrupt ends the idle thread
            }
         }
         break;
      }

   }
}
