/*
 * Takes an SMS verification code and then either confirms a phone number or completes a sign-up.
 * onCreate binds the views, shows the resend and guide texts as coloured HTML, and wires one click
 * listener to back, resend, guide and next. It also reads from the intent the Firebase flag, phone
 * number, SMS log id, calling activity, custom-email flag, and any SNS type, token and email.
 * verifyCode picks one of three routes: a Firebase sign-in, a phone-number change through
 * requestCode for three named callers, or a server SMS check. signUpWithSns sends the sign-up for
 * the stored SNS type, and onSignUpSuccess ends the flow by opening MainTabActivity. The progress
 * dialog is shown before requests and closed by hideProgress.
 */
package emotion.onekm.ui.login;

import emotion.onekm.define.GlobalVariable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;

import unnamed.ActivityTextWatcher;
import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher2;
import unnamed.ClickListener;
import unnamed.DialogCallback;
import unnamed.EditorActionHandler;
import unnamed.HtmlStringUtils;
import unnamed.LoginRedirector;
import unnamed.MultiCallback;
import unnamed.MultiCallbackHandler;
import unnamed.MultiTypeCallback2;
import unnamed.PathUtil;
import unnamed.ProgressDialog2;
import unnamed.SmsVerifyCallback;
import unnamed.TaggedCallbackAdapter;

public class InputSmsCodeActivity extends BaseBillingActivity {
    public static final int DEFAULT_FLAG;

    public EditText codeEditText = null;
    public RelativeLayout resendView = null;
    public RelativeLayout guideView = null;
    public RelativeLayout nextView = null;

    public String phoneNumber = null;
    public String smsLogId = null;
    public String parentActivity = "";  // name of the calling activity
    /**
     * Read from the intent; when true, verifyCode signs in through FirebaseAuth instead of calling
     * AppUtil.
     */
    public boolean isFirebaseAuth = false;
    public ProgressDialog2 progressDialog;
    /**
     * Stays "Email" unless the intent carries a different ExtraSNSType; signUpWithSns branches on
     * this value.
     */
    public String snsType = "Email";
    public String snsToken;
    public String snsEmail;
    public boolean isCustomEmail = false;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_sms_code);

        this.progressDialog = new ProgressDialog2(this);
        this.codeEditText = (EditText)findViewById(R.id.codeEditText);
        this.resendView = (RelativeLayout)findViewById(R.id.resendCodeRippleView);
        this.guideView = (RelativeLayout)findViewById(R.id.codeGuideRippleView);
        this.nextView = (RelativeLayout)findViewById(R.id.nextRippleView);
        TextView resendTextView = (TextView)findViewById(R.id.resendCodeTextView);
        String resendText = getResources().getString(R.string.authorize_resend_code);
        // Both texts are wrapped by HtmlStringUtils.colorize and rendered through Html.fromHtml.
        resendTextView.setText(Html.fromHtml(HtmlStringUtils.colorize(resendText, "89000000")));

        TextView guideTextView = (TextView)findViewById(R.id.codeGuideTextView);
        String guideText = getResources().getString(R.string.authorize_donot_receive_code);
        guideTextView.setText(Html.fromHtml(HtmlStringUtils.colorize(guideText, "89000000")));
        RelativeLayout backView = (RelativeLayout)findViewById(R.id.backRippleView);

        updateNextButton();

        // One ClickListener instance serves all four clickable views.
        ClickListener listener = new ClickListener(this, backView, (byte) 14);
        backView.setOnClickListener(listener);
        resendView.setOnClickListener(listener);
        guideView.setOnClickListener(listener);
        nextView.setOnClickListener(listener);

        codeEditText.addTextChangedListener(new ActivityTextWatcher(this, (byte) 15));
        codeEditText.setOnEditorActionListener(new EditorActionHandler(this, (byte) 4));

        Intent intent = getIntent();
        if(intent != null) {
            this.isFirebaseAuth = intent.getBooleanExtra("isFirebaseAuth", false);
            this.phoneNumber = intent.getStringExtra("PhoneNumber");
            this.smsLogId = intent.getStringExtra("SmsLogId");
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // default, so later checks test for null first.
            this.parentActivity = intent.getStringExtra("ParentActivity");
            this.isCustomEmail = intent.getBooleanExtra("isCustomEmail", false);
            // Only a call from SettingAccountActivity changes the title; any other caller keeps
            // the layout's title.
            if(parentActivity != null && parentActivity.equals("SettingAccountActivity")) {
                TextView titleTextView = (TextView)findViewById(R.id.titleTextView);
                titleTextView.setText(getResources().getString(R.string.setting_account_management));
            }

            String snsType = intent.getStringExtra("ExtraSNSType");
            // Putting the literal first keeps this null-safe. The SNS token and email are read
            // only when the type differs from "Email".
            if(!"Email".equals(snsType)) {
                this.snsType = snsType;
                this.snsToken = intent.getStringExtra("ExtraSNSToken");
                this.snsEmail = intent.getStringExtra("ExtraSNSEmail");
            }
        }
    }

    /**
     * Grey while the code field is empty and color_8b6ede once it has text; only the colour
     * changes.
     */
    public final void updateNextButton() {
        int length = codeEditText.getText().toString().length();
        if(length == 0) {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_dcdbde, nextView);
        } else {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_8b6ede, nextView);
        }
    }

    /**
     * Does nothing if the code field is empty. TextUtils.isEmpty treats null and "" alike, so
     * requestCode(null) calls setPhoneNumber with the phone number, SMS log id and code. A
     * non-empty token goes to changePhoneNumberWithToken instead, and the typed code is not passed
     * along.
     */
    public final void requestCode(String token) {
        String code = codeEditText.getText().toString();
        if(code.length() == 0) {
            return;
        }

        // The isShowing guard avoids calling show on a dialog that is already visible.
        if(!progressDialog.isShowing()) progressDialog.show();

        DialogCallback callback = new DialogCallback(this, (byte) 17);
        if(TextUtils.isEmpty(token)) {
            AppUtil.setPhoneNumber(phoneNumber, smsLogId, code, callback);
        } else {
            AppUtil.changePhoneNumberWithToken(token, callback);
        }
    }

    public final void verifyCode() {
        if(isFirebaseAuth) {
            // On the Firebase route, an empty SMS log id or code does nothing, and no dialog is
            // shown.
            if(!TextUtils.isEmpty(this.smsLogId) && !TextUtils.isEmpty(codeEditText.getText().toString())) {
                if(!progressDialog.isShowing()) {
                    progressDialog.show();
                }

                // The phone credential is built with smsLogId as its first argument and the typed
                // code as its second.
                PhoneAuthCredential credential = new PhoneAuthCredential(smsLogId,
                        codeEditText.getText().toString(), null, null, true);

                FirebaseAuth.getInstance()
                        .signInWithCredential(credential)
                        .addOnCompleteListener(this, new MultiCallback(this, (byte) 11));
                return;
            }
        } else {

            // Callers named SettingAccountActivity, AuthorizeActivity or MainTabActivity skip the
            // SMS check and go straight to requestCode(null). Any other caller, including a null
            // one, falls through to the check below.
            if(parentActivity != null && parentActivity.length() > 0 && (parentActivity.equals("SettingAccountActivity") || parentActivity.equals("AuthorizeActivity") || parentActivity.equals("MainTabActivity"))) {

                requestCode(null);
                return;
            }

            String code = codeEditText.getText().toString();

            if (!TextUtils.isEmpty(this.smsLogId) && !TextUtils.isEmpty(code)) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }

                // The code is also handed to SmsVerifyCallback along with this activity.
                AppUtil.verifySmsAuthCode(phoneNumber, smsLogId, code, new SmsVerifyCallback(InputSmsCodeActivity.this, code, (byte) 14));
            }
            return;
        }
    }

    /** Before an SNS sign-up request: the progress dialog shows (once). */
    public final void prepareRequest() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** A sign-up or login answer arrived: the progress dialog closes. */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Delegates to hideProgress and does nothing else.
     */
    public final void hideLoading() {
        hideProgress();
    }

    /** A signed-up SNS member is logged in. */
    public final void handleLogin(LoginInfo loginInfo) {
        // Goes through the same path as a new sign-up, including the sign-up toast.
        onSignUpSuccess(loginInfo);
    }

    /**
     * Always shows the sign-up toast, opens MainTabActivity and finishes this screen, whatever
     * loginInfo holds. Only the terms redirect depends on a non-null loginInfo.
     */
    public final void onSignUpSuccess(LoginInfo loginInfo) {
        Toast.makeText(currentActivity, getString(R.string.authorize_signup_done), Toast.LENGTH_SHORT).show();
        LoginInfo info = loginInfo;
        if(info != null) {
            Intent intent = GlobalVariable.gTermsIntent;
            if (intent != null) {
                // The stored terms intent is used only once: after the redirect with the user id
                // it is cleared, so a later success does not replay it. With a null loginInfo the
                // global is left unchanged.
                LoginRedirector.redirect(this, info.userId, intent);
                GlobalVariable.gTermsIntent = null;
            }
        }

        Intent mainIntent = new Intent(InputSmsCodeActivity.this, MainTabActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainTabActivity in the
        // task, and finish then closes this screen.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);

        finish();
    }

    /**
     * Only "Facebook", "Kakao", "Twitter" and "Google+" start a request; any other type, including
     * the default "Email", does nothing. Each branch first shows the progress dialog, then catches
     * and prints any exception instead of passing it on.
     */
    public final void signUpWithSns() {
        switch(snsType) {
            case "Facebook":
                try {
                    prepareRequest();
                    AuthorizeApiManager.facebookSignUp(currentActivity, snsToken, snsEmail, isCustomEmail, new CallbackDispatcher2(this, (byte) 19));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Kakao":
                try {
                    prepareRequest();
                    AuthorizeApiManager.kakaoSignUp(currentActivity, snsToken, snsEmail, isCustomEmail, new MultiTypeCallback2(this, (byte) 20));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Twitter":
                try {
                    prepareRequest();
                    // Unlike the other branches, this call takes the email before the token.
                    AuthorizeApiManager.twitterSignUp(currentActivity, snsEmail, snsToken, isCustomEmail, new TaggedCallbackAdapter(this, (byte) 20));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Google+":
                try {
                    prepareRequest();
                    AuthorizeApiManager.googleSignUp(currentActivity, snsToken, snsEmail, isCustomEmail, new MultiCallbackHandler(this, (byte) 21));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
