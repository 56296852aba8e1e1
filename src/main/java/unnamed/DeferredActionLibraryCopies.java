package unnamed;

/**
 * DeferredAction's kinds that copy library internals (ExoPlayer's flag-changed event, an AppLovin
 * callback) and that nothing in the app constructs. The file stays out of the build
 * (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class DeferredActionLibraryCopies implements Runnable {
    public final byte type;
    public final Object target;
    public final boolean flag;

    public DeferredActionLibraryCopies(Object obj, boolean z, byte b) {
        this.type = b;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PlayerComponent component = (PlayerComponent) ((MultiTypeCallback) this.target).secondary;
                PlayerCore player = component.player;
                if (player.enabledFlag != this.flag) {
                    player.enabledFlag = this.flag;
                    player.listeners.sendEvent(23, new FlagChangedEvent((byte) 1, this.flag));
                }
                return;
            default:
                com.applovin.impl.l4.k((com.applovin.impl.l4) this.target, this.flag);
                return;
        }
    }
}
