package unnamed;

import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.ui.today.ItemClubTodayActivity;

/**
 * The OK dialog shown when a club-today bid comes back with an alert: OK reloads the bidding info,
 * as a bid without an alert does at once. The other buttons do nothing.
 */
public final class ClubTodayDialogListener implements DialogInfo.DialogButtonListener {
    public final ClubTodayResponseHandler handler;

    public ClubTodayDialogListener(ClubTodayResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onOk(Object... args) {
        ((ItemClubTodayActivity) handler.loader.activity).loadBiddingInfo();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPointCharge() {
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onItemStore() {
    }

    @Override
    public void onExpiredLogin() {
    }
}
