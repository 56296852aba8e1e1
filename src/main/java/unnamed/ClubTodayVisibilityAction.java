package unnamed;

import emotion.onekm.ui.today.ItemClubTodayActivity;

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
                this.activity.placeholderView.setVisibility(0);
                this.activity.contentView.setVisibility(8);
                this.activity.actionView.setVisibility(8);
                return;
            default:
                this.activity.contentView.setVisibility(0);
                this.activity.placeholderView.setVisibility(8);
                this.activity.actionView.setVisibility(0);
                return;
        }
    }
}
