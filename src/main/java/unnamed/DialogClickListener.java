/*
 * Handles clicks on a ChatRefillDialogFragment, with the action chosen by type. Type 0 only
 * dismisses the dialog, and 1 dismisses it and finishes the host activity. Any other value
 * dismisses it and calls closeScreen on the host, which must then be a BoardingSubsActivity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final ChatRefillDialogFragment dialog;
    public final byte type;

    public DialogClickListener(ChatRefillDialogFragment subsDialog, byte type) {
        this.type = type;
        this.dialog = subsDialog;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        ChatRefillDialogFragment subsDialog = this.dialog;
        switch (type) {
            case 0:
                subsDialog.dismiss();
                return;
            case 1:
                Activity activity = subsDialog.getActivity();
                // With no host activity nothing happens, not even the dismiss.
                if (activity != null) {
                    // A failed dismiss is only printed, so the activity still finishes.
                    try {
                        subsDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.finish();
                    return;
                }
                return;
            default:
                // The cast throws ClassCastException if the host is any other activity.
                BoardingSubsActivity boardingSubsActivity = (BoardingSubsActivity) subsDialog.getActivity();
                if (boardingSubsActivity != null) {
                    try {
                        subsDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boardingSubsActivity.closeScreen();
                    return;
                }
                return;
        }
    }
}
