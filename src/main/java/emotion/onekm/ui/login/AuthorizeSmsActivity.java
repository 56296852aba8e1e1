/*
 * Lets the user choose a country and enter a phone number, then asks for an SMS verification code.
 * onCreate wires the views, hands the bundled countries.json text to CountryJsonHandler, and reads
 * the caller, SNS type and SNS credentials from the intent. sendSmsCode builds fullPhoneNumber
 * from countryCode and the typed digits. It then either asks the server through
 * AuthorizeApiManager or starts a Firebase phone verification. countryCode must be non-null before
 * sendSmsCode runs, because it is compared with equals.
 */
package emotion.onekm.ui.login;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import com.google.firebase.auth.FirebaseAuth;

import emotion.onekm.OnekmApplication;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.CountryJsonHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import unnamed.BackPressCallback;
import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.ButtonClickListener;
import unnamed.ChatRoomHelper;
import unnamed.ClubDataHolder;
import unnamed.CountryJsonListener;
import unnamed.EditorActionHandler;
import unnamed.FirebaseAppHolder;
import unnamed.Preconditions;
import unnamed.HtmlStringUtils;
import unnamed.PathUtil;
import unnamed.PhoneVerificationRequest;
import unnamed.ProgressDialog2;
import unnamed.ResourceUtils;
import unnamed.SmsCodeCallback;

public class AuthorizeSmsActivity extends BaseBillingActivity {
    public Spinner countrySpinner = null;
    public EditText phoneNumberEditText = null;
    public RelativeLayout nextRippleView = null;

    /**
     * Country code followed by the local digits, with no leading plus; the Firebase path adds the
     * plus itself.
     */
    public String fullPhoneNumber = null;
    public ArrayList countryList;

    /**
     * Stays null until something outside onCreate assigns it; sendSmsCode dereferences it without
     * a check.
     */
    public String countryCode = null;
    public String parentActivity = "";
    /**
     * Overwritten from the intent and may become null; a null value is treated as an SNS member
     * when the extras are read.
     */
    public String snsType = "Email";
    public boolean isCustomEmail = false;
    public String snsToken;
    public String snsEmail;

    public ProgressDialog2 progressDialog4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authorize_sms);

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // The callback is tied to this activity's lifecycle, so it is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, new BackPressCallback(this, (byte) 7));

        progressDialog4 = new ProgressDialog2(this);

        countrySpinner = findViewById(R.id.countrySpinner);
        phoneNumberEditText = (EditText) findViewById(R.id.phoneNumberEditText);
        nextRippleView = findViewById(R.id.nextRippleView);

        TextView contactUsTextView = findViewById(R.id.contactUsTextView);
        String contactUsText = getResources().getString(R.string.common_contact_us);
        contactUsText = HtmlStringUtils.replacePlaceholder(contactUsText, "89000000");
        contactUsTextView.setText(Html.fromHtml(contactUsText));

        // AssetManager 사용해서 countries.json 파일 읽기
        AssetManager assetManager = getAssets();
        String json = null;
        // If the asset cannot be opened, the stack trace is printed and json stays null, and that
        // null is still passed to parse.
        try {
            InputStream is = assetManager.open("countries.json");
            json = ChatRoomHelper.readAssetText(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        CountryJsonListener listener = new CountryJsonListener(AuthorizeSmsActivity.this, (byte) 4);
        CountryJsonHandler handler = new CountryJsonHandler(listener);
        handler.parse(json);

        RelativeLayout backRippleView = findViewById(R.id.backRippleView);
        RelativeLayout contactUsRippleView = findViewById(R.id.contactUsRippleView);

        // Must run after phoneNumberEditText and nextRippleView are looked up; the field starts
        // empty, so this applies the empty-state tint.
        updateNextButtonColor();

        ButtonClickListener buttonClickListener = new ButtonClickListener(this, backRippleView, contactUsRippleView);
        backRippleView.setOnClickListener(buttonClickListener);
        contactUsRippleView.setOnClickListener(buttonClickListener);
        nextRippleView.setOnClickListener(buttonClickListener);

        // 이벤트 리스너 등록.
        phoneNumberEditText.addTextChangedListener(new ActivityTextWatcher(this, (byte) 4));
        phoneNumberEditText.setOnEditorActionListener(new EditorActionHandler(this, (byte) 0));

        // Intent 에서 전달받은 데이터 객체를 꺼낸다.
        Intent intent = getIntent();
        if (intent != null) {
            // isCustomEmail 변수 초기화
            isCustomEmail = intent.getBooleanExtra("isCustomEmail", false);

            // 인증번호 발송 요청한 부모 엑티비티를 구분한다.
            parentActivity = intent.getStringExtra("ParentActivity");
            // getStringExtra returns null when the extra is absent, so the title is changed only
            // when a caller is named.
            if (parentActivity != null) {
                if (parentActivity.equals("SettingAccountActivity")) {
                    TextView titleTextView = findViewById(R.id.titleTextView);
                    titleTextView.setText(getResources().getString(R.string.setting_account_management));
                }
            }

            // SNS 회원인 경우.
            snsType = intent.getStringExtra("ExtraSNSType");
            // The constant is on the left so a missing extra does not throw; it simply counts as a
            // non-Email type, and the token and email are read.
            if (!"Email".equals(snsType)) {
                snsToken = intent.getStringExtra("ExtraSNSToken");
                snsEmail = intent.getStringExtra("ExtraSNSEmail");
            }
        }
    }

    /** The code screen (request 1001) answers OK when the number is set: this screen closes too. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            finish();
        }
    }

    /**
     * Empty input returns before the progress dialog appears. The server path hands the result to
     * ClubDataHolder, and the Firebase path hands it to SmsCodeCallback.
     */
    public final void sendSmsCode(String phoneNumber) {
        if (phoneNumber.length() == 0) {
            return;
        }
        // 로딩바 표시를 한다.
        if (!progressDialog4.isShowing()) {
            progressDialog4.show();
        }

        // 0 으로 시작하는 번호는 앞의 0 을 빼고 국가번호를 붙인다.
        if (phoneNumber.substring(0, 1).equals("0")) {
            fullPhoneNumber = ResourceUtils.newBuilder(countryCode).append(phoneNumber.substring(1, phoneNumber.length())).toString();
        } else {
            fullPhoneNumber = ResourceUtils.joinCountryCode(countryCode, phoneNumber);
        }

        boolean firebaseEnabled = OnekmApplication.getInstance().remoteConfig.getBoolean("firebase_auth_enable");

        // Firebase 인증이 꺼져 있거나 국가번호가 82 이면 서버로 인증번호를 요청한다.
        if (!firebaseEnabled || countryCode.equals("82")) {
            AuthorizeApiManager.requestAuthSms(AuthorizeSmsActivity.this.currentActivity, fullPhoneNumber, new ClubDataHolder(this, (byte) 4));
            return;
        }

        // Two calls are made on the default instance first; the request itself then uses the
        // instance bound to the app from FirebaseAppHolder.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.d();
        auth.e();

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseAppHolder.getApp());

        // With countryCode "1" and input "2025550100", this gives "+12025550100".
        String phone = "+" + fullPhoneNumber;
        SmsCodeCallback smsCodeCallback = new SmsCodeCallback(this, (byte) 1);
        Preconditions.checkNotNull(firebaseAuth);
        Long timeout = 60L;
        Executor executor = firebaseAuth.x;
        // phone always holds at least the "+", so this check cannot see an empty string.
        Preconditions.checkNotEmpty(phone, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        PhoneVerificationRequest phoneVerificationRequest = new PhoneVerificationRequest(firebaseAuth, timeout, smsCodeCallback, executor, phone, this);
        FirebaseAuth.g(phoneVerificationRequest);
    }

    /**
     * Applies the color_dcdbde tint while the field is empty and the color_8b6ede tint once it has
     * any text.
     */
    public final void updateNextButtonColor() {
        int len = phoneNumberEditText.getText().toString().length();
        if (len == 0) {
            PathUtil.setTintColor(currentActivity, R.color.color_dcdbde, nextRippleView);
        } else {
            PathUtil.setTintColor(currentActivity, R.color.color_8b6ede, nextRippleView);
        }
    }

}
