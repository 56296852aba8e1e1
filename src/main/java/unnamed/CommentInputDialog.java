package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import emotion.onekm.model.common.OkStringListener;

/**
 * A dialog for typing a comment: its input field takes the focus and the keyboard (TaskRunnable3
 * kind 17), and its buttons (ReplyClickListener) hide the keyboard and close it, handing the typed
 * text and the target view to the listener.
 */
public class CommentInputDialog extends Dialog {
    public final Context context;
    public EditText inputEdit;
    public OkStringListener listener;
    public View target;

    public CommentInputDialog(Context context) {
        super(context);
        this.context = context;
    }
}
