package unnamed;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

import org.webrtc.SurfaceViewRenderer;

public final class DeferredAction implements Runnable {
    public final byte type;
    public final Object target;
    public final boolean flag;

    public DeferredAction(Object obj, boolean z, byte b) {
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
            case 1:
                FaceTalkActivity activity = (FaceTalkActivity) this.target;
                ((SurfaceViewRenderer) activity.binding.remoteRenderer).setVisibility(this.flag ? 8 : 0);
                return;
            default:
                com.applovin.impl.l4.k((com.applovin.impl.l4) this.target, this.flag);
                return;
        }
    }
}
