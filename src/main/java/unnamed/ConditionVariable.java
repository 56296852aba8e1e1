/*
 * One-shot latch. open sets the flag and wakes every waiting thread, block waits until the flag is
 * set, and blockUntil waits at most a given number of milliseconds. Nothing in this class clears
 * the flag, so after open every wait returns at once. Interrupts do not end a wait early; the
 * interrupt status is restored once waiting ends.
 */
package unnamed;

import android.os.SystemClock;

public final  class ConditionVariable {
    public boolean opened;

    public  final boolean open() {
        synchronized (this) {
            // Only the call that changes the flag returns true; every later call returns false and
            // wakes no one.
            if (opened) {
                return false;
            }
            opened = true;
            notifyAll();
            return true;
        }
    }


    public  final synchronized void block() {

        boolean interrupted = false;
        // Waiting in a loop re-checks the flag after each wakeup, so a spurious wakeup or an
        // interrupt never ends the wait early.
        while (opened!=true){
            try {
                wait();
            }catch (InterruptedException e){
                interrupted = true;
            }
        }
        if (interrupted){
            Thread thread = Thread.currentThread();
            thread.interrupt();
        }
    }

    public final synchronized boolean blockUntil(long timeoutMs) {
        // A zero or negative timeout skips waiting and only reports the current flag.
        if (timeoutMs > 0) {
            long now = SystemClock.elapsedRealtime();
            long end = now + timeoutMs;
            // If now + timeoutMs overflows past Long.MAX_VALUE, end wraps below now, and the
            // method falls back to waiting without a limit.
            if (end < now) {
                block();
            }else {
                boolean interrupted = false;
                while (!(opened) && (now < end)){
                    long remaining = end - now;
                    try {
                        wait(remaining);
                    }catch (InterruptedException e){
                        interrupted = true;
                    }
                    // The clock is re-read after each wait, so early wakeups shorten the next wait
                    // instead of extending the total.
                    now = SystemClock.elapsedRealtime();
                }
                if (interrupted){
                    Thread thread = Thread.currentThread();
                    thread.interrupt();
                }
            }
        }
        return opened;
    }
}
