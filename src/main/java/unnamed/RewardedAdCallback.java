/*
 * Drives a rewarded ad shown from the chat detail screen. When the ad loads, it closes the
 * progress dialog and shows the ad. On an ad error, it closes the dialog and shows a long toast.
 * On reward, it marks attendance in the stored login info and confirms with a toast. The other
 * callbacks do nothing.
 */
package unnamed;

import android.widget.Toast;

import com.talralin.ads.RewardedAd;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;

public final class RewardedAdCallback implements RewardedAd.RewardedAdListener {
    public final ChatDetailActivity activity;

    public final RewardedAd rewardedAd;

    public RewardedAdCallback(ChatDetailActivity chatDetailActivity, RewardedAd rewardedAd) {
        this.activity = chatDetailActivity;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdFailedToShow() {
    }

    @Override
    public final void onAdLoaded() {
        this.activity.dismissProgressDialog();
        this.rewardedAd.show();
    }

    @Override
    public final void onAdError(int errorCode) {
        BaseBillingActivity baseBillingActivity = this.activity;
        baseBillingActivity.dismissProgressDialog();
        Toast.makeText(baseBillingActivity, R.string.id_20210906002, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdRewarded() {
        LoginInfo loadLoginInfo = AppPrefs.loadLoginInfo(this.activity);
        // The attendance flag is set before saving, so the saved info includes it.
        loadLoginInfo.isAttendance = true;
        loadLoginInfo.saveInfo(this.activity);
        BaseBillingActivity baseBillingActivity = this.activity;
        Toast.makeText(baseBillingActivity, R.string.id_20210903001, Toast.LENGTH_LONG).show();
    }
}
