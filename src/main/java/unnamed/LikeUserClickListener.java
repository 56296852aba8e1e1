/*
 * Opens the profile of a user tapped in a like row. The activity comes from the wrapper's
 * commentData, index picks the user from the list, and a tap on the logged-in user's own photo
 * returns early. Any other user gets UserProfileActivity with the id under "userID", sliding in
 * from the right.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

/**
 * A photo in the row of users who liked a club say (ItemWrapper): opens that user's profile, not
 * one's own.
 */
public final class LikeUserClickListener implements View.OnClickListener {
    public final ItemWrapper wrapper;
    public final List<ClubSayUserInfo> users;
    public final int index;

    public LikeUserClickListener(ItemWrapper wrapper, List<ClubSayUserInfo> users, int index) {
        this.wrapper = wrapper;
        this.users = users;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) wrapper.commentData;
        // String concatenation turns the id into text, so an id of 42 becomes "42" and can be
        // compared with the login's string user id.
        String userId = "" + users.get(index).id;
        if (userId.equals(AppPrefs.loadLoginInfo(activity).userId)) {
            return;
        }
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("userID", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
