package unnamed;

import android.view.View;

import emotion.onekm.ui.setting.activity.DropReasonActivity;

/**
 * Clicks of DropReasonActivity: the back button goes back, reason N toggles reason N, and any other
 * view (the drop button) asks to confirm the drop.
 */
public final class ReasonClickListener implements View.OnClickListener {
    public final DropReasonActivity activity;
    public final View backView;
    public final View[] reasonViews;

    public ReasonClickListener(DropReasonActivity activity, View backView, View reason1View, View reason2View,
                               View reason3View, View reason4View, View reason5View, View reason6View) {
        this.activity = activity;
        this.backView = backView;
        this.reasonViews = new View[]{reason1View, reason2View, reason3View, reason4View, reason5View, reason6View};
    }

    @Override
    public final void onClick(View view) {
        if (view == backView) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        for (int i = 0; i < reasonViews.length; i++) {
            if (view == reasonViews[i]) {
                activity.toggleReason(i + 1);
                return;
            }
        }
        activity.confirmDrop();
    }
}
