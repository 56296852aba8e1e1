/*
 * Shows a centered, wrap-content dialog on a transparent window with OK and No buttons. It reports
 * the choice to an OkStringListener and dismisses itself after either button.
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

public class MyProfileRewardedVideoDialog extends Dialog {
    private Context mContext;
    private OkStringListener mDialogListener;

    private TextView mOkButton;
    private TextView mNoButton;

    public MyProfileRewardedVideoDialog(@NonNull Context context, OkStringListener dialogListener, int themeResId) {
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

        // Unlike the attendance dialog, cancelling is left at its default, so a back press closes
        // this one without calling ok or no.
        setContentView(R.layout.dialog_my_profile_rewarded_video);

        // initView must run first, since initEventListener sets listeners on the two buttons it
        // finds.
        initView();
        initEventListener();
    }

    private void initView() {
        mOkButton = findViewById(R.id.okButton);
        mNoButton = findViewById(R.id.noButton);
    }

    private void initEventListener() {
        mOkButton.setOnClickListener(view -> {
            // ok receives an empty string and null, the same values the attendance dialog passes.
            mDialogListener.ok("", null);
            dismiss();
        });

        mNoButton.setOnClickListener(view -> {
            mDialogListener.no();
            dismiss();
        });
    }
}
