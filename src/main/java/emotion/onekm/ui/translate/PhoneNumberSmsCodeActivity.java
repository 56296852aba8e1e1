/*
 * Lets the user enter an SMS verification code and checks it either through a Firebase phone
 * credential or through the app server, depending on how the code was sent. onCreate binds the
 * views and styles the resend and code-guide labels with coloured HTML. It routes the back,
 * resend, guide and next buttons through one click listener and reads the auth mode, user id,
 * phone number and SMS log id from the launching intent. verifyCode is the entry point and depends
 * on those intent extras, because without a log id nothing is sent.
 */
package emotion.onekm.ui.translate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import emotion.onekm.R;

import unnamed.ActivityEditorActionListener;
import unnamed.ActivityTextWatcher;
import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.ClickListener;
import unnamed.HtmlStringUtils;
import unnamed.NotificationParams;
import unnamed.PathUtil;
import unnamed.ProgressDialog2;
import unnamed.TaggedCallbackHolder;

public class PhoneNumberSmsCodeActivity extends BaseBillingActivity {
    private static final String logger = "PhoneNumberSmsCodeActivity";

    public static final int initialValue;
    public ProgressDialog2 progressDialog;

    public EditText codeEditText = null;
    public RelativeLayout resendCodeRippleView = null;
    public RelativeLayout codeGuideRippleView = null;
    public RelativeLayout nextRippleView = null;

    public String userId = null;
    public String phoneNumber = null;
    /**
     * Required by verifyCode. It stays null when the intent lacks the SmsLogId extra, and
     * verification then does nothing.
     */
    public String smsLogId = null;
    public boolean isFirebaseAuth = false;

    static {
        initialValue = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_sms_code);

        this.progressDialog = new ProgressDialog2(this);

        this.codeEditText = this.findViewById(R.id.codeEditText);
        this.resendCodeRippleView = this.findViewById(R.id.resendCodeRippleView);
        this.codeGuideRippleView = this.findViewById(R.id.codeGuideRippleView);
        this.nextRippleView = this.findViewById(R.id.nextRippleView);

        TextView resendCodeTextView = this.findViewById(R.id.resendCodeTextView);
        String resendText = this.getResources().getString(R.string.authorize_resend_code);
        // Both labels are wrapped in the same colour markup and parsed with Html.fromHtml, so the
        // colour is applied as a text span rather than as a view attribute.
        String resendHtml = HtmlStringUtils.wrapWithColor(resendText, "89000000");
        Spanned resendSpanned = Html.fromHtml(resendHtml);
        resendCodeTextView.setText(resendSpanned);

        TextView codeGuideTextView = this.findViewById(R.id.codeGuideTextView);
        String guideText = this.getResources().getString(R.string.authorize_donot_receive_code);
        String guideHtml = HtmlStringUtils.wrapWithColor(guideText, "89000000");
        Spanned guideSpanned = Html.fromHtml(guideHtml);
        codeGuideTextView.setText(guideSpanned);

        RelativeLayout backRippleView = this.findViewById(R.id.backRippleView);
        this.updateNextButton();

        // A single listener handles all four buttons, and it receives the back view in its
        // constructor.
        ClickListener clickListener = new ClickListener(this, backRippleView, (byte) 20);
        backRippleView.setOnClickListener(clickListener);
        this.resendCodeRippleView.setOnClickListener(clickListener);
        this.codeGuideRippleView.setOnClickListener(clickListener);
        this.nextRippleView.setOnClickListener(clickListener);

        this.codeEditText.addTextChangedListener(new ActivityTextWatcher(this, (byte) 19));
        this.codeEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 11));

        TextView titleTextView = this.findViewById(R.id.titleTextView);
        String titleText = this.getResources().getString(R.string.authorize_number_sign_in);
        titleTextView.setText(titleText);

        Intent intent = this.getIntent();
        if (intent != null) {
            // isFirebaseAuth defaults to false, so a launch without this extra uses the server
            // verification path.
            this.isFirebaseAuth = intent.getBooleanExtra("isFirebaseAuth", false);
            this.userId = intent.getStringExtra("Id");
            this.phoneNumber = intent.getStringExtra("PhoneNumber");
            this.smsLogId = intent.getStringExtra("SmsLogId");
        }
    }

    // The next button is greyed out while the code field is empty
    public final void updateNextButton() {
        String code = this.codeEditText.getText().toString();
        if (code.length() == 0) {
            PathUtil.setBackgroundColor(this.currentActivity, R.color.color_dcdbde, this.nextRippleView);
        } else {
            PathUtil.setBackgroundColor(this.currentActivity, R.color.color_8b6ede, this.nextRippleView);
        }
    }

    public final void verifyCode() {
        String code = this.codeEditText.getText().toString();
        // Stops when either the log id or the typed code is null or empty, before the progress
        // dialog appears.
        if (TextUtils.isEmpty(this.smsLogId) || TextUtils.isEmpty(code)) {
            return;
        }

        // Showing the dialog only when it is not already visible avoids a second show call on
        // repeated submits.
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }

        logger.getClass();

        // With Firebase auth the SMS log id holds the Firebase verification id
        if (this.isFirebaseAuth) {
            // The credential pairs the verification id with the code typed in the field. Passing
            // this activity to addOnCompleteListener scopes the completion listener to the
            // activity, so the Task API removes it when the activity stops.
            PhoneAuthCredential credential = new PhoneAuthCredential(
                this.smsLogId,
                this.codeEditText.getText().toString(),
                null,
                null,
                true
            );
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(
                this,
                new NotificationParams(this, (byte) 28)
            );
        } else {
            // The server path sends the phone number, log id and code, and the callback holder
            // also keeps the code.
            AppUtil.verifySmsAuthCode(
                this.phoneNumber,
                this.smsLogId,
                code,
                new TaggedCallbackHolder((byte) 23, this, code, false)
            );
        }
    }
}
