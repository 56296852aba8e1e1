/*
 * Starts UserProfileActivity for the tapped user, passing the user's id as the "userID" extra,
 * unless that id matches the userId of the stored login, in which case the tap does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayLikeListInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

/**
 * A user's photo in LikeListAdapter (the users who liked a say): opens that user's profile, not
 * one's own.
 */
public final class LikeItemClickListener implements View.OnClickListener {
    public final LikeListAdapter adapter;
    public final ClubSayLikeListInfo.LikeInfo info;

    public LikeItemClickListener(LikeListAdapter adapter, ClubSayLikeListInfo.LikeInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) adapter.context;
        // The numeric id becomes text, e.g. 42 becomes "42", so it can be compared with the
        // login's userId and sent as a String extra.
        String userId = "" + info.id;
        if (userId.equals(AppPrefs.loadLoginInfo(activity).userId)) {
            return;
        }
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("userID", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
