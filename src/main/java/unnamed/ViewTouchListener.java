/*
 * Touch listener that routes each event to one of three targets, chosen by kind. Kind 0 goes to a
 * web view container, kind 1 is a tap handler on a TTInteractionView, and any other value goes to
 * a fax view.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.common.fax;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class ViewTouchListener implements View.OnTouchListener {

    public final byte kind;
    public final Object target;

    public ViewTouchListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object target = this.target;
        // target is cast to the type for this kind, so a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0:
                AndroidWebViewContainer container = (AndroidWebViewContainer) target;
                return AndroidWebViewContainer.a(container, view, event);
            case 1:
                TTInteractionView alphaHolder = (TTInteractionView) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // This is the time since the last finger lift. If it is negative or over 300
                    // ms, the double-tap flag is cleared first. A lift 200 ms after the previous
                    // one leaves it true when handleTap runs.
                    long currentDownTime = SystemClock.uptimeMillis() - alphaHolder.lastUpTime; // Uptime difference
                    if (currentDownTime < 0 || currentDownTime > 300) {
                        alphaHolder.isDoubleTap = false;
                    }
                    alphaHolder.handleTap();
                    alphaHolder.isDoubleTap = true;
                    alphaHolder.lastUpTime = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view still gets it.
                return false;
            default:
                fax faxView = (fax) target;
                return fax.b(faxView, view, event);
        }
    }
}
