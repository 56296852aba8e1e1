/*
 * Click handler for one club in a ClubGridAdapter; the action byte picks which runnable is posted,
 * 300 ms after the tap.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import emotion.onekm.model.club.ClubInfo;

public final class ClubClickListener implements View.OnClickListener {
    public final byte action;
    public final ClubInfo club;
    public final ClubGridAdapter owner;

    public ClubClickListener(ClubGridAdapter owner, ClubInfo club, byte action) {
        this.action = action;
        this.club = club;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Action 0 posts a TaskRunnable and any other value posts a ClubDialogOpener. new
        // Handler() binds to the calling thread's Looper, which for click callbacks is the main
        // thread.
        switch (this.action) {
            case 0:
                new Handler().postDelayed(new TaskRunnable((byte) 7, this, this.club, false), 300L);
                break;
            default:
                new Handler().postDelayed(new ClubDialogOpener((byte) 6, this, this.club, false), 300L);
                break;
        }
    }
}
