/*
 * Takes a phone number, builds an international number from the selected country code, and starts
 * SMS verification. Depending on a remote-config flag and the country, verification goes either
 * through Firebase phone auth or through the app server's SMS API. onCreate loads a bundled
 * country list from assets and feeds it to a parser with a callback on this activity. It then
 * wires the buttons and input listeners and reads the user id from the launching intent.
 * requestSmsCode sends the code and relies on countryCode having been set beforehand, and
 * onActivityResult closes this screen when the follow-up screen reports success.
 */
package emotion.onekm.ui.translate;

import android.content.Intent;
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

import unnamed.ActivityEditorActionListener;
import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.ChatRoomHelper;
import unnamed.ClickListener;
import unnamed.FindPasswordHolder;
import unnamed.FirebaseAppProvider;
import unnamed.MultiCallback;
import unnamed.PathUtil;
import unnamed.SmsCodeCallback;
import unnamed.PhoneVerificationRequest;
import unnamed.Preconditions;
import unnamed.ProgressDialog2;

public class PhoneNumberSmsActivity extends BaseBillingActivity {
    private static final String logger = "PhoneNumberSmsActivity";

    public static final int initialValue;
    public ProgressDialog2 progressDialog;

    public Spinner countrySpinner = null;
    public EditText phoneNumberEditText = null;
    public TextView contactUsTextView = null;
    public RelativeLayout nextRippleView = null;

    public ArrayList countries;
    public String countryCode = null;
    /**
     * Holds the country code followed by the national number, with no plus sign and no leading
     * zero; a plus is added only for Firebase.
     */
    public String fullPhoneNumber = null;
    public String userId = null;

    static {
        initialValue = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. When the activity started with request code 1001 reports
        // success, this screen finishes as well and leaves the back stack.
        if (resultCode == -1 && requestCode == 1001) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_sms);

        this.progressDialog = new ProgressDialog2(this);

        this.countrySpinner = this.findViewById(R.id.countrySpinner);
        this.phoneNumberEditText = this.findViewById(R.id.phoneNumberEditText);
        this.nextRippleView = this.findViewById(R.id.nextRippleView);
        this.contactUsTextView = this.findViewById(R.id.contactUsTextView);

        String countryJson;
        // If the asset cannot be read, the stack trace is printed and the parser receives null
        // instead of JSON, so the IOException does not escape onCreate.
        try {
            InputStream stream = this.getAssets().open("countries.json");
            countryJson = ChatRoomHelper.readAssetText(stream);
        } catch (IOException e) {
            e.printStackTrace();
            countryJson = null;
        }

        MultiCallback callback = new MultiCallback(this, (byte) 19);
        new CountryJsonHandler(callback).parse(countryJson);

        RelativeLayout backRippleView = this.findViewById(R.id.backRippleView);
        this.updateNextButton();

        ClickListener clickListener = new ClickListener(this, backRippleView, (byte) 19);
        backRippleView.setOnClickListener(clickListener);
        this.nextRippleView.setOnClickListener(clickListener);

        this.phoneNumberEditText.addTextChangedListener(new ActivityTextWatcher(this, (byte) 18));
        this.phoneNumberEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 10));

        this.contactUsTextView.setVisibility(View.GONE);

        TextView titleTextView = this.findViewById(R.id.titleTextView);
        String titleText = this.getResources().getString(R.string.authorize_number_sign_in);
        titleTextView.setText(titleText);

        Intent intent = this.getIntent();
        if (intent != null) {
            this.userId = intent.getStringExtra("Id");
        }
    }

    public final void requestSmsCode(String phoneNumber) {
        // An empty number is ignored before the progress dialog is shown, which also keeps the
        // substring below from failing on an empty string.
        if (phoneNumber.length() == 0) {
            return;
        }

        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }

        // A leading 0 (national trunk prefix) is dropped before the country code is prepended
        String firstDigit = phoneNumber.substring(0, 1);
        // Example: with countryCode "44", the input "07700900123" gives "447700900123", and the
        // input "7700900123" gives the same result through the concat branch.
        if (firstDigit.equals("0")) {
            String strippedNumber = phoneNumber.substring(1, phoneNumber.length());
            StringBuilder sb = ChatRoomHelper.builderOf(this.countryCode);
            sb.append(strippedNumber);
            this.fullPhoneNumber = sb.toString();
        } else {
            this.fullPhoneNumber = ChatRoomHelper.concat(this.countryCode, phoneNumber);
        }

        // When this remote-config flag is false, every country uses the server path in the else
        // branch.
        boolean isFirebaseEnabled = OnekmApplication.getInstance().remoteConfig.getBoolean("firebase_auth_enable");
        logger.getClass();

        // Numbers with country code 82 always go through the server's own SMS API
        if (isFirebaseEnabled && !this.countryCode.equals("82")) {
            FirebaseAuth.getInstance().d();
            FirebaseAuth.getInstance().e();

            FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseAppProvider.getDefaultApp());
            // Firebase expects E.164 form, so a plus is prefixed: "447700900123" becomes
            // "+447700900123".
            String fullNumber = "+" + this.fullPhoneNumber;
            SmsCodeCallback callbacks = new SmsCodeCallback(this, (byte) 2);
            Preconditions.checkNotNull(auth);
            Long timeout = Long.valueOf(60L);
            Executor executor = auth.x;
            Preconditions.checkNotEmpty(fullNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");

            // The request bundles the auth instance, the 60 timeout, the callbacks on this
            // activity, the auth instance's executor, the number and this activity, and is then
            // handed to FirebaseAuth to send the code.
            PhoneVerificationRequest options = new PhoneVerificationRequest(auth, timeout, callbacks, executor, fullNumber, this);
            FirebaseAuth.g(options);
        } else {
            // On the server path, the full number without a plus goes to the authorize API
            // together with a holder callback bound to this activity.
            AuthorizeApiManager.requestAuthSms(
                this.currentActivity,
                this.fullPhoneNumber,
                new FindPasswordHolder(this, (byte) 24)
            );
        }
    }

    // The next button is greyed out while the phone number field is empty
    public final void updateNextButton() {
        String phoneNumber = this.phoneNumberEditText.getText().toString();
        if (phoneNumber.length() == 0) {
            PathUtil.setBackgroundColor(this.currentActivity, R.color.color_dcdbde, this.nextRippleView);
        } else {
            PathUtil.setBackgroundColor(this.currentActivity, R.color.color_8b6ede, this.nextRippleView);
        }
    }
}
