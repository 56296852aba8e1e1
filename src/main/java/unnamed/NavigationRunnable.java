/*
 * Runs one of two navigation actions for MainTabActivity, chosen by the constructor that built it.
 * Kind 0 forwards a MoveTabObject's main and sub tab to handleNavigation. Kind 1 opens a detail
 * screen for the object's contentsId, picked by mainTab, with a slide-in transition.
 */
package unnamed;

import emotion.onekm.define.MoveTabObject;

import android.content.Intent;

import kotlin.text.StringsKt;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;

public final class NavigationRunnable implements Runnable {
    public final byte kind;
    public final MainTabActivity activity;
    public final MoveTabObject navigation;

    /**
     * Argument order selects the action: navigation first gives kind 1, activity first gives kind
     * 0.
     */
    public NavigationRunnable(MoveTabObject navigation, MainTabActivity activity) {
        this.kind = 1;
        this.navigation = navigation;
        this.activity = activity;
    }

    public NavigationRunnable(MainTabActivity activity, MoveTabObject navigation) {
        this.kind = 0;
        this.activity = activity;
        this.navigation = navigation;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String[] tabNames = MainTabActivity.TAB_NAMES;
                this.activity.handleNavigation(this.navigation.mainTab, this.navigation.subTab);
                return;
            }
            default: {
                String[] tabNames = MainTabActivity.TAB_NAMES;
                Intent intent = null;
                // mainTab 0 opens a user profile or the photo filter, 1 a Say post and 2 a club.
                // Any other value leaves intent null, so nothing starts.
                int type = this.navigation.mainTab;
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            intent = new Intent(this.activity, ClubDetailActivity.class);
                            intent.putExtra("club_id", this.navigation.contentsId);
                        }
                    } else {
                        intent = new Intent(this.activity, SayReadActivity.class);
                        intent.putExtra("say_id", this.navigation.contentsId);
                    }
                } else if (StringsKt.contains(this.navigation.contentsId, "showFilter", false)) {
                    intent = new Intent(this.activity, UserFilterActivity.class);
                    intent.putExtra("filter_type", "photo");
                    intent.putExtra("sub_tab", "Near");
                } else {
                    intent = new Intent(this.activity, UserProfileActivity.class);
                    intent.putExtra("userID", this.navigation.contentsId);
                }
                if (intent != null) {
                    this.activity.startActivity(intent);
                    // Applied right after startActivity so the new screen uses these slide
                    // animations.
                    this.activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                return;
            }
        }
    }
}
