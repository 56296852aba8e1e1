/*
 * Takes the SMS code the user received and verifies it. onCreate binds the code field and the
 * resend, guide and next views, which all share one ClickListener with the back view. It then
 * reads the isFirebaseAuth, PhoneNumber and SmsLogId extras. verifyCode chooses its path from
 * firebaseAuth. Either it signs in with Firebase using a credential built from smsLogId and the
 * code, or it calls AppUtil.setPhoneNumber with the number, log id and code.
 */
package emotion.onekm.ui.translate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import emotion.onekm.R;

import unnamed.AppUtil;
import unnamed.CallbackDispatcher2;
import unnamed.MultiCallbackHandler;
import unnamed.HtmlStringUtils;
import unnamed.ActivityTextWatcher;
import unnamed.ClickListener;
import unnamed.BaseBillingActivity;
import unnamed.ActivityEditorActionListener;
import unnamed.ProgressDialog2;
import unnamed.PathUtils;

public class AdditionalSmsCodeActivity extends BaseBillingActivity {
    public static final int defaultFlag = 0;

    // View
    public EditText codeEditText = null;
    public RelativeLayout resendCodeRippleView = null;
    public RelativeLayout codeGuideRippleView = null;

    public RelativeLayout nextRippleView = null;

    public String phoneNumber = null;
    /**
     * Holds the SMS log id or, when firebaseAuth is true, the Firebase verification id; verifyCode
     * requires it on both paths.
     */
    public String smsLogId = null;
    /**
     * Selects the verification path in verifyCode. It is false when the extra is missing, which
     * sends the code through AppUtil.
     */
    public boolean firebaseAuth = false;
    public ProgressDialog2 progressDialog13;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_sms_code);

        progressDialog13 = new ProgressDialog2(this);
        // 1. 컨트롤 초기화
        codeEditText = (EditText)findViewById(R.id.codeEditText);
        resendCodeRippleView = (RelativeLayout)findViewById(R.id.resendCodeRippleView);
        codeGuideRippleView = (RelativeLayout)findViewById(R.id.codeGuideRippleView);
        nextRippleView = (RelativeLayout)findViewById(R.id.nextRippleView);

        // 1-1. 안내 문구 넣기
        TextView resendCodeTextView = (TextView) findViewById(R.id.resendCodeTextView);
        // The resource text is colour-wrapped by HtmlStringUtils and then parsed as HTML, so
        // markup in it is rendered rather than shown literally.
        resendCodeTextView.setText(Html.fromHtml(HtmlStringUtils.wrapColor(getResources().getString(R.string.authorize_resend_code), "89000000")));

        TextView codeGuideTextView = (TextView)findViewById(R.id.codeGuideTextView);
        codeGuideTextView.setText(Html.fromHtml(HtmlStringUtils.wrapColor(getResources().getString(R.string.authorize_donot_receive_code), "89000000")));

        // 2. Click 리스너
        RelativeLayout backRipple = (RelativeLayout)findViewById(R.id.backRippleView);
        updateNextButton();

        ClickListener thirdChecker = new ClickListener(this, backRipple, (byte) 3);
        backRipple.setOnClickListener(thirdChecker);
        resendCodeRippleView.setOnClickListener(thirdChecker);
        codeGuideRippleView.setOnClickListener(thirdChecker);
        nextRippleView.setOnClickListener(thirdChecker);

        // 3. EditText 리스너
        codeEditText.addTextChangedListener(new ActivityTextWatcher(this, (byte) 3));
        codeEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 3));

        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setText(getResources().getString(R.string.authorize_number_sign_in));

        Intent intent = getIntent();

        if(intent != null) {
            this.firebaseAuth = intent.getBooleanExtra("isFirebaseAuth", false);
            this.phoneNumber = intent.getStringExtra("PhoneNumber");
            this.smsLogId = intent.getStringExtra("SmsLogId");
        }
    }

    /**
     * Any text at all, even a single space, colours next as active; only an empty field keeps
     * color_dcdbde.
     */
    public final void updateNextButton() {
        String codeText = codeEditText.getText().toString();

        if(codeText.length() == 0) {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_dcdbde, relativeLayout);
        } else {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_8b6ede, relativeLayout);
        }
    }

    /**
     * Does nothing unless both smsLogId (held in the local named phoneNumber) and the typed code
     * are non-empty. The phoneNumber field itself is not checked here.
     */
    public final void verifyCode() {
        String phoneNumber = this.smsLogId;
        String code = codeEditText.getText().toString();

        if(TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code)) {
            return;
        }

        if(!this.progressDialog13.isShowing()) {
            this.progressDialog13.show();
        }

        if(this.firebaseAuth) {
            String verificationId = this.smsLogId;
            String smsCode = codeEditText.getText().toString();

            PhoneAuthCredential credential = new PhoneAuthCredential(verificationId, smsCode, null, null, true);
            // Passing this activity ties the completion listener to its lifecycle, so the listener
            // is removed when the activity stops.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, new MultiCallbackHandler(this, (byte) 4));
        } else {
            String phoneNumber2 = this.phoneNumber;
            String smsLogId = this.smsLogId;
            String code2 = code;

            CallbackDispatcher2 onApiResponse = new CallbackDispatcher2(this, (byte) 3);

            // The non-Firebase path sends the phone number, log id and code together, and the
            // reply goes to a CallbackDispatcher2 bound to this activity.
            AppUtil.setPhoneNumber(phoneNumber2, smsLogId, code2, onApiResponse);
        }
    }
}
