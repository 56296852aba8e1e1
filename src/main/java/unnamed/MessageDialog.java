package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;

import kotlin.jvm.functions.Function0;

/**
 * A message box with a title, a message and up to two buttons. The callers fill the public fields
 * and then call show(); a null text hides its button (or the title). The positive button runs
 * onConfirm and dismisses (ClickRouter action 20); the negative one runs negativeListener, if any,
 * and dismisses.
 */
public class MessageDialog extends AlertDialog {
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public Function0 onConfirm;
    public Function0 negativeListener;

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The texts must be in place before AlertDialog lays out its views.
        if (title != null) {
            setTitle(title);
        }
        setMessage(message);
        if (icon != null) {
            setIcon(icon);
        }
        DialogInterface.OnClickListener none = null;
        if (positiveText != null) {
            setButton(BUTTON_POSITIVE, positiveText, none);
        }
        if (negativeText != null) {
            setButton(BUTTON_NEGATIVE, negativeText, none);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set here, after the buttons exist, so that a click does not go through AlertDialog's own
        // dismiss handler but through the routes below.
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null) {
            positive.setOnClickListener(new ClickRouter(this, (byte) 20));
        }
        Button negative = getButton(BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.invoke();
                }
                dismiss();
            });
        }
    }
}
