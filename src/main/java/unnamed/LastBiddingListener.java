package unnamed;

import emotion.onekm.define.DefineUrlPath;

import emotion.onekm.model.global.DialogInfo;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.utils.SharedPreferenceManager;

/**
 * The bid of ItemClubTodayActivity. OK (a direct bid, or Yes on the last-bidding question) buys the
 * club-today item for the screen's club at the price typed in; ClubTodayResponseHandler handles the
 * answer. Any other button of the question brings the buy button back.
 */
public final class LastBiddingListener implements DialogInfo.DialogButtonListener {
    /** The store's item code of the club-today ranking. */
    public static final int CLUB_TODAY_ITEM = 536871176;

    public final ItemClubTodayActivity activity;

    public LastBiddingListener(ItemClubTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(Object... args) {
        // Without a club there is nothing to bid for.
        if (activity.clubId <= 0) {
            return;
        }
        String serialId = SharedPreferenceManager.getSerialId(activity);
        RequestParams params = new RequestParams();
        params.put("deviceType", "2");
        params.put("userId", AppPrefs.loadLoginInfo(activity).userId);
        params.put("itemId", "" + CLUB_TODAY_ITEM);
        params.put("clubId", String.valueOf(activity.clubId));
        params.put("serialId", serialId == null ? "" : serialId);
        // The raw text of the price field; the click handler has already refused 0 or less.
        params.put("point", activity.nowPriceEditText.getText().toString());
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/store/payment.do", params, new ClubTodayResponseHandler(this));
    }

    private void restoreBuyButton() {
        activity.runOnUiThread(new ClubTodayVisibilityAction(activity, (byte) 1));
    }

    @Override
    public void onBack() {
        restoreBuyButton();
    }

    @Override
    public void onCancel() {
        restoreBuyButton();
    }

    @Override
    public void onPointCharge() {
        restoreBuyButton();
    }

    @Override
    public void onLogin() {
        restoreBuyButton();
    }

    @Override
    public void onItemStore() {
        restoreBuyButton();
    }

    @Override
    public void onExpiredLogin() {
    }
}
