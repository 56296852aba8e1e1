/*
 * Handles clicks for a CommentInputDialog. Mode 0 closes the dialog. Any other mode passes the
 * typed text and dialog.target to dialog.listener.ok, then closes it. Both paths first hide the
 * soft keyboard and clear focus when inputEdit exists.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ReplyClickListener implements View.OnClickListener {
    public final byte mode;
    public final CommentInputDialog dialog;

    public ReplyClickListener(CommentInputDialog dialog, byte mode) {
        super();
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                // The null check protects getWindowToken. Without inputEdit the keyboard step is
                // skipped, but dismiss still runs.
                if (dialog.inputEdit != null) {
                    ((InputMethodManager) dialog.context.getSystemService("input_method")).hideSoftInputFromWindow(dialog.inputEdit.getWindowToken(), 0);
                    dialog.inputEdit.clearFocus();
                }
                dialog.dismiss();
                break;
            default:
                // If inputEdit or listener is null, the NullPointerException is swallowed before
                // dismiss. The dialog then stays open and ok is never called.
                try {
                    if (dialog.inputEdit != null) {
                        ((InputMethodManager) dialog.context.getSystemService("input_method")).hideSoftInputFromWindow(dialog.inputEdit.getWindowToken(), 0);
                        dialog.inputEdit.clearFocus();
                    }
                    // ok receives the text while the dialog is still showing, because dismiss
                    // comes after it.
                    dialog.listener.ok(dialog.inputEdit.getText().toString(), dialog.target);
                    dialog.dismiss();
                } catch (NullPointerException e) {
                    // ignored: the input field or listener may be unset
                }
        }
    }
}
