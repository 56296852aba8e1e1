/*
 * Shows a centered, wrap-content dialog on a transparent window with a single OK button. Tapping
 * the button calls the listener's ok with an empty string and null, then dismisses the dialog.
 */
package emotion.onekm.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import emotion.onekm.R;
import emotion.onekm.model.common.OkStringListener;

public class MyProfileAttendanceDialog extends Dialog {

    private Context mContext;
    private OkStringListener mDialogListener;

    private TextView mOkButton;

    public MyProfileAttendanceDialog(@NonNull Context context, OkStringListener dialogListener, int themeResId) {
        super(context, themeResId);

        mContext = context;
        mDialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_my_profile_attendance);

        // Back press and outside taps are both turned off, so the OK button is the only way to
        // close the dialog from inside it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // initView must run before initEventListener, because the listener is set on the button
        // that initView finds.
        initView();
        initEventListener();
    }

    private void initView() {
        mOkButton = findViewById(R.id.okButton);
    }

    private void initEventListener() {
        mOkButton.setOnClickListener(view -> {
            // ok is called before dismiss, so the listener runs while the dialog is still showing.
            mDialogListener.ok("", null);
            dismiss();
        });

    }
}
