/*
 * Click handler for a ProfileLikeListActivity whose byte mode picks the action: 0 and 1 select the
 * tab with that index, and any other value closes the activity.
 */
package unnamed;

import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity;

public final class LikeListTabClickListener implements View.OnClickListener {

    public final ProfileLikeListActivity activity;
    public final byte mode;

    public LikeListTabClickListener(ProfileLikeListActivity profileLikeListActivity, byte mode) {
        this.mode = mode;
        this.activity = profileLikeListActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        ProfileLikeListActivity profileLikeListActivity = this.activity;
        switch (b) {
            case 0:
                profileLikeListActivity.selectTab(0);
                return;
            case 1:
                profileLikeListActivity.selectTab(1);
                return;
            default:
                // The transition override is applied right after finish() so the closing activity
                // slides out to the right rather than using the default animation.
                profileLikeListActivity.finish();
                profileLikeListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
        }
    }
}
