/*
 * Asks the user to opt into marketing push, with a checkbox for night-time push. Either button
 * reports the checkbox state and which button was pressed to the listener, then dismisses the
 * dialog; AppTermsUtils turns that report into a terms update.
 */
package emotion.onekm.ui.terms;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDialog;

import emotion.onekm.R;

public class AppTermsPushDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Initial night-push consent. When true, the checkbox starts checked and is hidden, so both
     * buttons report true for night push.
     */
    private boolean isChecked;
    private OnDialogClickListener onDialogClickListener;
    private CheckBox nighPushCheckBox;

    public interface OnDialogClickListener {
        void onClick(AppTermsPushDialog dialog, boolean isNightPush, boolean isClickPositive);
    }

    public AppTermsPushDialog(Context context, boolean isChecked, OnDialogClickListener onDialogClickListener) {
        super(context);
        this.isChecked = isChecked;
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_terms_push);

        // Bound here rather than in the constructor because the view exists only after
        // setContentView; onClick relies on it being set.
        nighPushCheckBox = findViewById(R.id.nighPushCheckBox);
        nighPushCheckBox.setChecked(isChecked);
        nighPushCheckBox.setVisibility(isChecked ? View.GONE: View.VISIBLE);

        findViewById(R.id.negativeButton).setOnClickListener(this);
        findViewById(R.id.positiveButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The negative and positive branches differ only in the last listener argument, so a null
        // listener still dismisses the dialog.
        int id = v.getId();
        switch (id) {
            case R.id.negativeButton:
                if(onDialogClickListener != null) {
                    onDialogClickListener.onClick(this, nighPushCheckBox.isChecked(), false);
                }
                dismiss();
                break;

            case R.id.positiveButton:
                if(onDialogClickListener != null) {
                    onDialogClickListener.onClick(this, nighPushCheckBox.isChecked(), true);
                }
                dismiss();
                break;
        }
    }
}
