/*
 * Collects an email address, checks its form on the device, and asks the user to confirm it in a
 * yes/no dialog. onCreate binds the field views, creates the progress dialog and wires one click
 * listener to both back and next. It also copies the phone number, SMS data, id, password,
 * confirmation and access token from the launching intent into fields. confirmEmail runs the
 * format check and, when it passes, opens an AlertDialogBuilder2 whose positive button goes to a
 * SwitchLambda holding the typed email. updateNextButton and setTitleHighlight keep the field's
 * look in step with its content and focus.
 */
package emotion.onekm.ui.login;

import emotion.onekm.utils.ui.CommonUiControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import emotion.onekm.R;

import java.util.regex.Pattern;

import unnamed.ActivityTextWatcher;
import unnamed.AlertDialogBuilder2;
import unnamed.BaseBillingActivity;
import unnamed.EditorActionHandler;
import unnamed.FocusChangeDispatcher;
import unnamed.PathUtil;
import unnamed.ProgressDialog2;
import unnamed.SwitchClickListener;
import unnamed.SwitchLambda;

public class InputEmailActivity extends BaseBillingActivity {
    public static final int DEFAULT_FLAG;

    public TextView titleView = null;
    public EditText emailEditText = null;
    public View normalView = null;
    public View selectedView = null;
    public View errorView = null;
    public TextView errorTextView = null;

    public RelativeLayout nextView = null;

    public String phoneNumber = null;
    public String smsLogId = null;
    public String smsCode = null;
    public String id = null;
    public String password = null;
    public String confirmPassword = null;
    public String accessToken = null;

    public ProgressDialog2 progressDialog = null;

    public final ActivityTextWatcher textWatcher = new ActivityTextWatcher(this, (byte) 14);

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_email);

        this.progressDialog = new ProgressDialog2(this);
        this.titleView = (TextView)findViewById(R.id.emailTitleTextView);
        this.emailEditText = (EditText)findViewById(R.id.emailEditText);
        this.normalView = findViewById(R.id.emailNormalView);
        this.selectedView = findViewById(R.id.emailSelectedView);
        this.errorView = findViewById(R.id.emailErrorView);
        this.errorTextView = (TextView)findViewById(R.id.emailErrorTextView);
        this.nextView = (RelativeLayout)findViewById(R.id.nextRippleView);
        RelativeLayout backView = (RelativeLayout)findViewById(R.id.backRippleView);

        // Runs once, so the next button starts in the empty-field colour before anything is typed.
        updateNextButton();

        SwitchClickListener listener = new SwitchClickListener(this, backView, (byte) 13);
        backView.setOnClickListener(listener);
        nextView.setOnClickListener(listener);

        emailEditText.addTextChangedListener(textWatcher);
        emailEditText.setOnFocusChangeListener(new FocusChangeDispatcher(this, (byte) 4));
        emailEditText.setOnEditorActionListener(new EditorActionHandler(this, (byte) 3));

        // Each of these fields stays null when the intent or that extra is missing.
        Intent intent = getIntent();
        if(intent != null) {
            this.phoneNumber = intent.getStringExtra("PhoneNumber");
            this.smsLogId = intent.getStringExtra("SmsLogId");
            this.smsCode = intent.getStringExtra("SmsCode");
            this.id = intent.getStringExtra("Id");
            this.password = intent.getStringExtra("Password");
            this.confirmPassword = intent.getStringExtra("ConfirmPassword");
            this.accessToken = intent.getStringExtra("AccessToken");
        }
    }

    public final void confirmEmail() {
        String email = emailEditText.getText().toString();
        // An empty field ends the call quietly, with no toast and no dialog.
        if(email.length() == 0) {
            return;
        }

        if(!Pattern.matches("[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+", email.trim())) {
            Toast.makeText(InputEmailActivity.this, getString(R.string.authorize_email_invalid), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog message embeds the untrimmed email, which is the same string the SwitchLambda
        // receives.
        String title = currentActivity.getString(R.string.authorize_email_confirm);
        String message = getString(R.string.authorize_email_confirm_guide, email);
        String positive = currentActivity.getString(R.string.common_yes);
        String negative = currentActivity.getString(R.string.common_no);

        SwitchLambda listener = new SwitchLambda(this, email, (byte) 14);
        AlertDialogBuilder2 dialog = new AlertDialogBuilder2(currentActivity);
        dialog.title = title;
        dialog.message = message;
        dialog.negativeText = negative;
        dialog.positiveText = positive;
        // Only the positive button gets a listener, so only "yes" carries the email forward.
        dialog.negativeListener = null;
        dialog.positiveListener = listener;
        dialog.show();
    }

    public final void setTitleHighlight(boolean isFocus) {
        Boolean.toString(isFocus);

        if(isFocus) {
            CommonUiControl.showHintAnimation(currentActivity, titleView);
        } else {
            CommonUiControl.hideHintAnimation(currentActivity, titleView);
        }
    }

    /**
     * Grey (color_dcdbde) when the field is empty, color_8b6ede otherwise. Only the colour
     * changes; the click listener stays attached.
     */
    public final void updateNextButton() {
        int length = emailEditText.getText().toString().length();
        if(length == 0) {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_dcdbde, nextView);
        } else {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_8b6ede, nextView);
        }
    }
}
