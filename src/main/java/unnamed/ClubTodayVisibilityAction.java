package unnamed;

import emotion.onekm.ui.today.ItemClubTodayActivity;
import android.view.View;

/**
 * Kind 0 shows the progress in place of the buy text and button while a bid is sent; any other
 * kind brings the text and button back and hides the progress.
 */
public final class ClubTodayVisibilityAction implements Runnable {
    public final byte type;
    public final ItemClubTodayActivity activity;

    public ClubTodayVisibilityAction(ItemClubTodayActivity itemClubTodayActivity, byte b) {
        this.type = b;
        this.activity = itemClubTodayActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.activity.loadingProgress.setVisibility(View.VISIBLE);
                this.activity.buyTextView.setVisibility(View.GONE);
                this.activity.buyRipple.setVisibility(View.GONE);
                return;
            default:
                this.activity.buyTextView.setVisibility(View.VISIBLE);
                this.activity.loadingProgress.setVisibility(View.GONE);
                this.activity.buyRipple.setVisibility(View.VISIBLE);
                return;
        }
    }
}
