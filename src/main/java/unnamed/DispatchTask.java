/*
 * Runnable that calls handleStart on its DispatchTarget for kind 0 and handleFinish for any other
 * kind.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte type;
    public final DispatchTarget target;

    public DispatchTask(DispatchTarget dispatchTarget, byte b) {
        this.type = b;
        this.target = dispatchTarget;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.handleStart();
                return;
            // Every nonzero kind lands here, not just 1.
            default:
                this.target.handleFinish();
                return;
        }
    }
}
