/*
 * Routes a click on a BoardingSubsActivity to one of two actions picked by the byte fixed at
 * construction: 0 forwards to the activity's back-press dispatcher, and any other value calls
 * onActionClick.
 */
package unnamed;

import android.view.View;

import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

public final class BoardingClickListener implements View.OnClickListener {

    public final BoardingSubsActivity activity;
    public final byte kind;

    public BoardingClickListener(BoardingSubsActivity cb, byte b) {
        this.kind = b;
        this.activity = cb;
    }

    @Override
    public final void onClick(View v) {
        byte b = this.kind;
        BoardingSubsActivity activity = this.activity;

        switch (b) {
            case 0: {
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                activity.onActionClick();
                return;
            }
        }
    }
}
