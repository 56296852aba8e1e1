/*
 * Opens the profile screen of the user behind a like entry with a slide-in transition, unless that
 * user is the logged-in user.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayLikeListInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

public final class LikeProfileOpener implements Runnable {
    public final ClubSayLikeListInfo.LikeInfo like;
    public final LikeItemHolder owner;

    public LikeProfileOpener(LikeItemHolder holder, ClubSayLikeListInfo.LikeInfo likeInfo) {
        this.like = likeInfo;
        this.owner = holder;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder();
        ClubSayLikeListInfo.LikeInfo likeInfo = this.like;
        // The numeric id is turned into a string so it can be compared with the stored login
        // userId.
        String d = ResourceUtils.appendToString(likeInfo.id, "", sb);
        LikeListAdapter likeListAdapter = this.owner.adapter;
        // The own profile is not opened
        if (d.equals(AppPrefs.loadLoginInfo(likeListAdapter.context).userId)) {
            return;
        }
        Intent intent = new Intent(likeListAdapter.context, UserProfileActivity.class);
        intent.putExtra("userID", "" + likeInfo.id);
        likeListAdapter.context.startActivity(intent);
        ((Activity) likeListAdapter.context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
