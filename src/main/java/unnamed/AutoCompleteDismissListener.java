/*
 * Reacts to an AutoCompleteTextView dropdown closing by marking its AlphaHolder owner as
 * dismissed, stamping the time and switching it inactive.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final AlphaHolder owner;

    public AutoCompleteDismissListener(AlphaHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        AlphaHolder outerStub = this.owner;
        outerStub.dismissed = true;
        // Uptime in milliseconds stops during deep sleep, so this stamp can be compared only with
        // other SystemClock.uptimeMillis readings.
        outerStub.dismissedAt = SystemClock.uptimeMillis();
        outerStub.setActive(false);
    }
}
