/*
 * Runnable that carries a target, a flag and a kind byte. Kind 1 sets the visibility of the
 * FaceTalkActivity pipVideoView renderer.
 */
package unnamed;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

import org.webrtc.SurfaceViewRenderer;

public final class DeferredAction implements Runnable {
    public final byte type;
    public final Object target;
    public final boolean flag;

    /**
     * Argument order differs from field order: target, then flag, then kind.
     */
    public DeferredAction(Object obj, boolean z, byte b) {
        this.type = b;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                FaceTalkActivity activity = (FaceTalkActivity) this.target;
                ((SurfaceViewRenderer) activity.viewBinding.pipVideoView).setVisibility(this.flag ? 8 : 0);
                return;
            default:
                // Any kind other than 1 throws IllegalArgumentException naming the kind.
                throw new IllegalArgumentException("DeferredAction kind " + this.type + " is a library copy kept in DeferredActionLibraryCopies.java, out of the build");
        }
    }
}
