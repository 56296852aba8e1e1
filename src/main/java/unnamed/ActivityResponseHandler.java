package unnamed;

import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.today.ItemClubTodayActivity;

/**
 * The answer to ItemClubTodayActivity's item check (kind 18): its bidding-info handler reads it and
 * hands the info on; an error hides the loading overlay and is shown.
 */
public final class ActivityResponseHandler implements ApiCallback {
    public final ItemClubTodayActivity activity;
    public final byte kind;

    public ActivityResponseHandler(ItemClubTodayActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (activity.biddingInfoHandler.parse((String) response)) {
            activity.findViewById(R.id.loading_start).setVisibility(View.GONE);
            activity.biddingInfoHandler.showErrorAlert(activity);
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        activity.findViewById(R.id.loading_start).setVisibility(View.GONE);
    }
}
