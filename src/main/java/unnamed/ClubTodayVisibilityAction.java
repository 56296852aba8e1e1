package unnamed;

import emotion.onekm.ui.today.ItemClubTodayActivity;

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
                this.activity.loadingProgress.setVisibility(0);
                this.activity.buyTextView.setVisibility(8);
                this.activity.buyRipple.setVisibility(8);
                return;
            default:
                this.activity.buyTextView.setVisibility(0);
                this.activity.loadingProgress.setVisibility(8);
                this.activity.buyRipple.setVisibility(0);
                return;
        }
    }
}
