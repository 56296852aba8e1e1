package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.ui.club.activity.ClubDetailActivity;

/**
 * Opens a club tapped in a club grid (kind 6, posted 300 ms after the tap by ClubClickListener):
 * the detail screen gets the club id as the "club_id" text, and an open detail screen in the
 * task is reused instead of stacking another.
 */
public final class ClubDialogOpener implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    public ClubDialogOpener(byte kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 10) {
            // BufferingSubscriber's queued message, handed on once the stream is ready.
            ((BufferingSubscriber) owner).delegate.onNext(payload);
            return;
        }
        Context context = ((ClubClickListener) owner).owner.context;
        ClubInfo club = (ClubInfo) payload;
        Intent intent = new Intent(context, ClubDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("club_id", club.id + "");
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
