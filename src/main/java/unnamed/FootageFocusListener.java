/*
 * Focus listener for the footage report screen that forwards every focus change, with its view and
 * new state, to the activity's hideKeyboardOnFocusLost.
 */
package unnamed;

import android.view.View;

import emotion.onekm.ui.common.activity.FootageReportActivity;

public final class FootageFocusListener implements View.OnFocusChangeListener {
    public final FootageReportActivity activity;
    public final byte type;

    public FootageFocusListener(FootageReportActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        byte type = this.type;
        FootageReportActivity activity = this.activity;
        // Both branches make the same call, so the type value never changes behaviour.
        switch (type) {
            case 0:
                activity.hideKeyboardOnFocusLost(view, hasFocus);
                break;
            default:
                activity.hideKeyboardOnFocusLost(view, hasFocus);
                break;
        }
    }
}
