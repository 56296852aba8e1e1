/*
 * Handles clicks on the club creation screen, choosing the action by the mode byte given at
 * construction. Mode 0 shows a list dialog of photo options, and the picks go to a
 * MenuClickListener. Any other mode starts the category picker activity for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.CategoryDialogAct;
import emotion.onekm.ui.club.activity.ClubAddActivity;

public final class ClubAddClickListener implements View.OnClickListener {
    public final ClubAddActivity activity;
    public final byte mode;

    public ClubAddClickListener(ClubAddActivity clubAddActivity, byte b) {
        this.mode = b;
        this.activity = clubAddActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        ClubAddActivity clubAddActivity = this.activity;
        switch (b) {
            case 0:
                // Offers the photo options list
                int i = ClubAddActivity.DEFAULT_VALUE;
                DialogUtil.showListDialog(clubAddActivity, null, clubAddActivity.getResources().getStringArray(R.array.profile_photo_set), new MenuClickListener(clubAddActivity, (byte) 0));
                return;
            default:
                // Opens the category picker
                int i2 = ClubAddActivity.DEFAULT_VALUE;
                // Request code 1004 identifies this picker's result when it comes back to the
                // activity's onActivityResult.
                clubAddActivity.startActivityForResult(new Intent(clubAddActivity, CategoryDialogAct.class), 1004);
                return;
        }
    }
}
