/*
 * Sets a password with a confirmation field and posts both values to the server. onCreate binds
 * both fields and attaches one shared text watcher and editor-action listener to them, with a
 * separate focus listener for each. One click listener serves the back and next views. It also
 * reads back_sign_out and, when show_point is set, schedules a task 500 ms later. registerPassword
 * validates in a fixed order (empty fields, then password format, then match) and only after all
 * three pass sends a POST. showExitDialog offers a choice between closing and logging out.
 */
package emotion.onekm.ui.translate;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;

import kotlin.jvm.functions.Function0;

import unnamed.HttpUtils;
import unnamed.ActivityAction;
import unnamed.ActivityTextWatcher;
import unnamed.BackPressCallback;
import unnamed.ChatRoomHelper;
import unnamed.ClickListener;
import unnamed.BaseBillingActivity;
import unnamed.ActivityEditorActionListener;
import unnamed.CallbackHelper;
import unnamed.ActivityFocusListener;
import unnamed.NotificationParams;
import unnamed.TaskRunnable3;
import unnamed.AlertDialogBuilder2;
import unnamed.RequestParams;
import unnamed.PathUtils;

public class AdditionalPasswordActivity extends BaseBillingActivity {
    public static final int defaultFlag = 0;

    // View
    public View guideLayout = null;
    public TextView passwordTitleTextView = null;
    public EditText passwordEditText = null;
    public View passwordNormalView = null;
    public View passwordSelectedView = null;
    public View passwordErrorView = null;
    public TextView passwordErrorTextView = null;

    public TextView againTitleTextView = null;
    public EditText againEditText = null;
    public View againNormalView = null;
    public View againSelectedView = null;
    public View againErrorView = null;
    public TextView againErrorTextView = null;

    public RelativeLayout nextRippleView = null;

    public boolean passwordChecked = false;
    /**
     * Taken from the back_sign_out Intent extra; false when the extra is absent.
     */
    public boolean backSignOut = false;

    /**
     * The same watcher and editor-action listener instances are attached to both fields, so edits
     * or IME actions in either field reach the same handlers.
     */
    public final ActivityTextWatcher passwordWatcher = new ActivityTextWatcher(this, (byte) 1);
    public final ActivityEditorActionListener editorActionListener = new ActivityEditorActionListener(this, (byte) 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_password);

        final BaseBillingActivity thisActivity = this;
        getOnBackPressedDispatcher().addCallback(thisActivity, new BackPressCallback(thisActivity, (byte) 1));

        // 1. 컨트롤 초기화
        guideLayout = findViewById(R.id.guideLayout);
        passwordTitleTextView = (TextView) findViewById(R.id.passwordTitleTextView);
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);
        passwordNormalView = findViewById(R.id.passwordNormalView);
        passwordSelectedView = findViewById(R.id.passwordSelectedView);
        passwordErrorView = findViewById(R.id.passwordErrorView);
        passwordErrorTextView = (TextView) findViewById(R.id.passwordErrorTextView);

        againEditText = (EditText) findViewById(R.id.againEditText);
        againTitleTextView = (TextView) findViewById(R.id.againTitleTextView);
        againNormalView = findViewById(R.id.againNormalView);
        againSelectedView = findViewById(R.id.againSelectedView);
        againErrorView = findViewById(R.id.againErrorView);
        againErrorTextView = (TextView) findViewById(R.id.againErrorTextView);

        nextRippleView = (RelativeLayout)findViewById(R.id.nextRippleView);

        // 1-1. 날자와 포인트 넣기
        TextView dateTextView = (TextView) findViewById(R.id.dateTextView);
        dateTextView.setText(getString(R.string.additional_info_date, "2016.04.04 ~ 2016.04.30"));

        TextView pointTextView = (TextView) findViewById(R.id.pointTextView);
        pointTextView.setText(getString(R.string.additional_info_point, "100cm"));

        // 2. Click 리스너
        RelativeLayout backRipple = (RelativeLayout)findViewById(R.id.backRippleView);

        updateNextButton();

        ClickListener clickListener = new ClickListener(this, backRipple, (byte) 1);
        backRipple.setOnClickListener(clickListener);
        nextRippleView.setOnClickListener(clickListener);

        // 3. EditText 리스너
        passwordEditText.addTextChangedListener(passwordWatcher);
        againEditText.addTextChangedListener(passwordWatcher);
        passwordEditText.setOnFocusChangeListener(new ActivityFocusListener(this, (byte) 0));
        againEditText.setOnFocusChangeListener(new ActivityFocusListener(this, (byte) 1));
        passwordEditText.setOnEditorActionListener(editorActionListener);
        againEditText.setOnEditorActionListener(editorActionListener);

        Intent intent = getIntent();
        if(intent != null) {
            backSignOut = intent.getBooleanExtra("back_sign_out", false);
            boolean showPoint = intent.getBooleanExtra("show_point", false);

            // show_point schedules a TaskRunnable3 on a Handler for the current thread, to run 500
            // ms after onCreate.
            if(showPoint) {
                new Handler().postDelayed(new TaskRunnable3(this, (byte) 3), 500);
            }
        }
    }

    /**
     * The close text sits in the negative slot with no listener. The logout text sits in the
     * positive slot with an ActivityAction bound to this activity.
     */
    public final void showExitDialog() {
        BaseBillingActivity activity = this.currentActivity;

        String title = activity.getString(R.string.app_name);
        String message = currentActivity.getString(R.string.additional_info_exit_message);
        String negativeButton = currentActivity.getString(R.string.common_logout);
        String positiveButton = getString(R.string.common_close);

        final ActivityAction logoutListener = new ActivityAction(this, (byte) 1);
        final Function0 resultListener = null;

        AlertDialogBuilder2 dialog = new AlertDialogBuilder2(activity);

        dialog.title = title;
        dialog.message = message;
        dialog.negativeText = positiveButton;
        dialog.positiveText = negativeButton;
        dialog.negativeListener = resultListener;
        dialog.positiveListener = logoutListener;

        dialog.show();
    }

    /**
     * Next is coloured active only when both fields have text; with the password filled and the
     * confirmation empty, it stays color_dcdbde.
     */
    public final void updateNextButton() {
        String password = passwordEditText.getText().toString();
        String again = againEditText.getText().toString();

        if(password.length() == 0 || again.length() == 0) {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_dcdbde, relativeLayout);
        } else {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_8b6ede, relativeLayout);
        }
    }

    /**
     * Only drives the first password field's views. A mismatch error on the confirm field is shown
     * directly through CommonUiControl.
     */
    public final void showState(int state) {
        CommonUiControl.updateMaterialEditText(currentActivity, passwordTitleTextView, passwordNormalView, passwordSelectedView, passwordErrorView, passwordErrorTextView, state);
    }

    /**
     * Returns silently, with no error shown, when either field is empty. Otherwise the format is
     * checked before equality, so a pair that fails both checks shows only the format error on the
     * first field.
     */
    public final void registerPassword() {
        String password = passwordEditText.getText().toString();
        String again = againEditText.getText().toString();

        if(password.length() == 0 || again.length() == 0) {
            return;
        }

        // 비밀번호 형식 체크
        String checkCode = ChatRoomHelper.validatePassword(password);
        if(!TextUtils.isEmpty(checkCode)) {
            passwordErrorTextView.setText(getString(R.string.id_20221014001));

            showState(2);

            return;
        }

        // equals compares exactly, so case and whitespace must match: "abc1" against "abc1 "
        // counts as a mismatch.
        if(!password.equals(again)) {
            againErrorTextView.setText(getString(R.string.authorize_password_mismatch));

            CommonUiControl.updateMaterialEditText(currentActivity, againTitleTextView, againNormalView, againSelectedView, againErrorView, againErrorTextView, 2);

            return;
        }

        NotificationParams callback = new NotificationParams(this, (byte) 3);

        // Both values are sent, as password and confirmPassword, even though they were already
        // checked to be equal.
        RequestParams params = CallbackHelper.paramsOf("password", password, "confirmPassword", again);

        // The endpoint is the shared API base URL followed by the register-password path.
        String url = DefineUrlPath.BASE_API_URL + "/user/register/password.do";

        HttpUtils.sendPost(url, params, callback);
    }
}
