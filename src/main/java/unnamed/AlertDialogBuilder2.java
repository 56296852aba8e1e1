package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * A two-button message dialog: callers set the texts and the actions, then call show(). A button
 * without text is left out; a button without an action only closes the dialog.
 */
public class AlertDialogBuilder2 {
    public final Context context;

    public String title;
    public String message;
    public String negativeText;
    public String positiveText;
    public Function0<?> negativeListener;
    public Function0<?> positiveListener;

    public AlertDialogBuilder2(Context context) {
        this.context = context;
    }

    public final void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (negativeListener != null) {
                    negativeListener.invoke();
                }
            });
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.invoke();
                }
            });
        }
        builder.show();
    }
}
