package unnamed;

import emotion.onekm.ui.club.activity.ClubDetailActivity;

/**
 * What ClubDetailAdapter's rows call back into: the club screen that shows them (the header's join
 * request updates its club and join button, the say rows open and delete posts, the load row pages).
 */
public class ClubDetailCallback {
    public final ClubDetailActivity activity;

    public ClubDetailCallback(ClubDetailActivity activity) {
        this.activity = activity;
    }
}
