/*
 * Forwards a dialog's dismiss event to the owning DialogFragment's onDismiss, passing the
 * fragment's own mDialog rather than the interface object it receives.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final androidx.fragment.app.DialogFragment fragment;

    // 构造函数
    public DialogDismissListener(androidx.fragment.app.DialogFragment ContextWrapper) {
        this.fragment = ContextWrapper;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        androidx.fragment.app.DialogFragment fragment = this.fragment;
        Dialog dialog = fragment.mDialog;

        // When the fragment holds no dialog, the dismissal is ignored.
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
