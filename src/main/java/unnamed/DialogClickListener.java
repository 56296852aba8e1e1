package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;
import emotion.onekm.ui.promotion.boardingsubscription.dialog.BoardindSubsCloseDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final BoardindSubsCloseDialog dialog;
    public final byte type;

    public DialogClickListener(BoardindSubsCloseDialog subsDialog, byte type) {
        this.type = type;
        this.dialog = subsDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 only dismisses, type 1 also finishes the activity, and any other type asks the
        // activity to close its screen.
        byte type = this.type;
        BoardindSubsCloseDialog subsDialog = this.dialog;
        switch (type) {
            case 0:
                subsDialog.dismiss();
                return;
            case 1:
                Activity activity = hostActivity();
                // With no activity the click does nothing and the dialog stays open.
                if (activity != null) {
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
                BoardingSubsActivity boardingSubsActivity = hostActivity();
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

    /** The offer screen the dialog was made with; the dialog's context wraps it in its theme. */
    private BoardingSubsActivity hostActivity() {
        Context context = dialog.getContext();
        while (!(context instanceof BoardingSubsActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof BoardingSubsActivity ? (BoardingSubsActivity) context : null;
    }
}
