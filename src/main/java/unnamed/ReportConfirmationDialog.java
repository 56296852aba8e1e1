package unnamed;

import android.app.Activity;
import android.content.Intent;

import emotion.onekm.R;
import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

/**
 * Run 300 ms after a tap on a say comment's user photo (SwitchClickListener mode 19, kind 6): opens
 * the commenter's profile from the say screen, as SayReadRecyclerViewAdapter does for its comments.
 */
public final class ReportConfirmationDialog implements Runnable {
    public final ItemWrapper wrapper;
    public final CommentInfo info;
    public final byte kind;

    public ReportConfirmationDialog(ItemWrapper wrapper, CommentInfo info, byte kind) {
        this.wrapper = wrapper;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = (Activity) wrapper.info;
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("userID", info.userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
