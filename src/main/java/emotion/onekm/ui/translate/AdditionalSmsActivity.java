/*
 * Asks for a phone number and requests an SMS verification code for it. onCreate reads
 * countries.json from the assets and passes it to a CountryJsonHandler, which reports to a
 * CountryJsonListener built with this activity. It then fills the info texts and wires the back,
 * next, text and editor-action listeners. requestSms joins countryCode with the typed digits into
 * fullPhoneNumber. It then sends the request either through Firebase phone auth or through the
 * app's own SMS API, chosen by a remote-config flag and the country code.
 */
package emotion.onekm.ui.translate;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import emotion.onekm.OnekmApplication;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.CountryJsonHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import unnamed.CountryJsonListener;
import unnamed.FirebaseAppHolder;
import unnamed.MultiRoleHandler;
import unnamed.PhoneVerificationRequest;
import unnamed.Preconditions;
import unnamed.ActivityAction;
import unnamed.ActivityTextWatcher;
import unnamed.BackPressCallback;
import unnamed.ChatRoomHelper;
import unnamed.ClickListener;
import unnamed.BaseBillingActivity;
import unnamed.ActivityEditorActionListener;
import unnamed.SmsCodeCallback;
import unnamed.ResourceUtils;
import unnamed.ProgressDialog2;
import unnamed.AlertDialogBuilder2;
import unnamed.PathUtils;

public class AdditionalSmsActivity extends BaseBillingActivity {
    public static final int defaultFlag = 0;

    // View
    public Spinner countrySpinner = null;
    public EditText phoneNumberEditText = null;

    public RelativeLayout nextRippleView = null;

    public ArrayList countries;

    public String countryCode = null;
    public String fullPhoneNumber = null;
    public ProgressDialog2 progressDialog12;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_sms);

        final BaseBillingActivity thisActivity = this;
        getOnBackPressedDispatcher().addCallback(thisActivity, new BackPressCallback(thisActivity, (byte) 2));

        // Created once here and reused by requestSms, which shows it only when it is not already
        // showing.
        progressDialog12 = new ProgressDialog2(this);
        // 1. 컨트롤 초기화
        countrySpinner = (Spinner)findViewById(R.id.countrySpinner);
        phoneNumberEditText = (EditText)findViewById(R.id.phoneNumberEditText);
        nextRippleView = (RelativeLayout)findViewById(R.id.nextRippleView);


        // 1-1. 국가 목록 읽기
        String json = null;
        // On IOException the stack trace is printed and json stays null, and that null is still
        // handed to the parser below.
        try {
            InputStream is = getAssets().open("countries.json");
            json = ChatRoomHelper.readAssetText(is);
        } catch (IOException ex) {
            ex.printStackTrace();
            json = null;
        }

        // 국가리스트 파싱
        CountryJsonListener handler = new CountryJsonListener(this, (byte) 1);
        CountryJsonHandler parser = new CountryJsonHandler(handler);
        parser.parse(json);

        // 1-1. 날자와 포인트 넣기
        TextView dateTextView = (TextView) findViewById(R.id.dateTextView);
        dateTextView.setText(getString(R.string.additional_info_date, "2016.04.04 ~ 2016.04.30"));

        TextView pointTextView = (TextView) findViewById(R.id.pointTextView);
        pointTextView.setText(getString(R.string.additional_info_point, "100cm"));

        // 2. Click 리스너
        RelativeLayout backRipple = (RelativeLayout)findViewById(R.id.backRippleView);

        // Sets the initial color_dcdbde colour while the field is still empty.
        updateNextButton();

        ClickListener secondChecker = new ClickListener(this, backRipple, (byte) 2);
        backRipple.setOnClickListener(secondChecker);
        nextRippleView.setOnClickListener(secondChecker);

        phoneNumberEditText.addTextChangedListener(new ActivityTextWatcher(this, (byte) 2));
        phoneNumberEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 2));
    }

    public final void showExitDialog() {
        BaseBillingActivity activity = this.currentActivity;

        String title = activity.getString(R.string.app_name);
        String message = currentActivity.getString(R.string.additional_info_exit_message);
        String negativeButton = currentActivity.getString(R.string.common_logout);
        String positiveButton = getString(R.string.common_close);

        final ActivityAction logoutListener = new ActivityAction(this, (byte) 2);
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

    public final void updateNextButton() {
        String phoneNumber = phoneNumberEditText.getText().toString();

        if(phoneNumber.length() == 0) {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_dcdbde, relativeLayout);
        } else {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_8b6ede, relativeLayout);
        }
    }

    /**
     * Returns at once on an empty number. A leading 0 is dropped before the country code is
     * prefixed, so with countryCode "81", both "0901" and "901" become "81901". countryCode must
     * be set before this call, since both request paths use it.
     */
    public final void requestSms(String phoneNumber) {
        if(phoneNumber.length() == 0) {
            return;
        }

        // The guard avoids calling show on a dialog that is already showing, for example after a
        // second tap on next.
        if(!progressDialog12.isShowing()) {
            progressDialog12.show();
        }

        boolean isPrefixZero = phoneNumber.substring(0, 1).equals("0");
        if(isPrefixZero) {
            this.fullPhoneNumber = ResourceUtils.builderOf(this.countryCode).append(phoneNumber.substring(1, phoneNumber.length())).toString();
        } else {
            this.fullPhoneNumber = ResourceUtils.concat(this.countryCode, phoneNumber);
        }

        // Firebase phone auth is used only when the remote flag is on and countryCode is not "82";
        // in every other case the app's own SMS API is called.
        boolean firebaseAuthEnable = OnekmApplication.getInstance().remoteConfig.getBoolean("firebase_auth_enable");

        if(firebaseAuthEnable && !this.countryCode.equals("82")) {
            FirebaseAuth.getInstance().d();
            FirebaseAuth.getInstance().e();

            FirebaseAuth mAuth = FirebaseAuth.getInstance(FirebaseAppHolder.getApp());

            // Firebase phone auth takes numbers in E.164 form, so a plus sign is put in front of
            // the combined digits, turning "81901" into "+81901".
            String phoneNumber2 = "+" + this.fullPhoneNumber;

            SmsCodeCallback callbacks = new SmsCodeCallback(this, (byte) 0);

            Preconditions.checkNotNull(mAuth);
            Long timeout = 60L;
            Executor executor = mAuth.x;

            String emptyNumberMessage = "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()";
            Preconditions.checkNotEmpty(phoneNumber2, emptyNumberMessage);

            // Firebase 전화번호 인증 요청 (60초 제한)
            FirebaseAuth.g(new PhoneVerificationRequest(mAuth, timeout, callbacks, executor, phoneNumber2, this));

        } else {

            String fullPhoneNumber = this.fullPhoneNumber;

            // The server path sends fullPhoneNumber without the plus sign, and its reply goes to a
            // MultiRoleHandler bound to this activity.
            MultiRoleHandler onApiResponse = new MultiRoleHandler(this, (byte) 3);

            AuthorizeApiManager.requestAuthSms(currentActivity, fullPhoneNumber, onApiResponse);
        }
    }
}
