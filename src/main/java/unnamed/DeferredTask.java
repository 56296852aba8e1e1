/*
 * Runnable that defers one call on a com.applovin.impl.p3 instance: mode 0 calls its instance
 * method h(), and any other mode passes it to the static p3.d().
 */
package unnamed;

public final class DeferredTask implements Runnable {

    public final com.applovin.impl.p3 target;
    public final byte mode;

    public DeferredTask(com.applovin.impl.p3 target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        com.applovin.impl.p3 target = this.target;
        switch (b) {
            case 0:
                target.h();
                return;
            default:
                com.applovin.impl.p3.d(target);
                return;
        }
    }
}
