/*
 * Asks a user who is signing up through an SNS account for an email address. It also shows the
 * terms agreement with two coloured clause names that react to touch, and confirms the address in
 * a yes/no dialog. onCreate builds the agreement text twice: once as plain text to find where each
 * clause name sits, and once as HTML for display. It hands those character ranges to a
 * LinkTouchListener, wires the field, back and next listeners, and picks the SNS heading from
 * ExtraSNSType. confirmEmail checks the address format and, if it passes, opens a dialog whose
 * positive button carries the email to a SwitchLambda.
 */
package emotion.onekm.ui.login;

import emotion.onekm.utils.ui.CommonUiControl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import emotion.onekm.R;

import java.util.regex.Pattern;

import unnamed.ActivityEditorActionListener;
import unnamed.ActivityTextWatcher;
import unnamed.AlertDialogBuilder2;
import unnamed.BaseBillingActivity;
import unnamed.ClickListener;
import unnamed.HtmlStringUtils;
import unnamed.LinkTouchListener;
import unnamed.PathUtil;
import unnamed.SnsEmailFocusListener;
import unnamed.SwitchLambda;

public class InputSnsEmailActivity extends BaseBillingActivity {
    public static final int defaultValue = 0;

    public static final int DEFAULT_FLAG;

    public TextView titleView = null;
    public EditText emailEditText = null;
    public View normalView = null;
    public View selectedView = null;
    public View errorView = null;
    public TextView errorTextView = null;
    public TextView agreeTextView = null;
    public RelativeLayout nextView = null;

    /**
     * Replaced in onCreate by the intent extra, which may be null; only "Facebook" and "Kakao"
     * change the heading.
     */
    public String snsType = "";

    public final ActivityTextWatcher textWatcher = new ActivityTextWatcher(this, (byte) 16);

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_sns_email);

        this.titleView = (TextView)findViewById(R.id.emailTitleTextView);
        this.emailEditText = (EditText)findViewById(R.id.emailEditText);
        this.normalView = findViewById(R.id.emailNormalView);
        this.selectedView = findViewById(R.id.emailSelectedView);
        this.errorView = findViewById(R.id.emailErrorView);
        this.errorTextView = (TextView)findViewById(R.id.emailErrorTextView);
        this.nextView = (RelativeLayout)findViewById(R.id.nextRippleView);
        this.agreeTextView = (TextView)findViewById(R.id.agreeTextView);

        String term01 = getResources().getString(R.string.sign_in_clause_01);
        String term02 = getResources().getString(R.string.sign_in_clause_02);
        // This plain version is used only for measuring offsets; it is never shown.
        String agree = getResources().getString(R.string.authorize_signup_agree, term01, term02);
        // The display version uses the same format string with both clause names wrapped in colour
        // markup. Newlines become <br /> so that Html.fromHtml keeps the line breaks.
        String strMsg = getString(R.string.authorize_signup_agree,
                HtmlStringUtils.colorize(term01, "8b6ede"),
                HtmlStringUtils.colorize(term02, "8b6ede"));
        agreeTextView.setText(Html.fromHtml(strMsg.replace("\n", "<br />")));

        // character ranges of the two clause links inside the plain agreement text
        int term01Start = agree.indexOf(term01);
        // The end index is inclusive. For example, with agree = "Agree to Terms and Privacy" and
        // term01 = "Terms", the start is 9 and the end is 9 + 5 - 1 = 13. The offsets in agree
        // line up with the shown text because the colour tags disappear once rendered. If a term
        // is not found, its start is -1.
        int term01End = term01Start + term01.length() - 1;

        int term02Start = agree.indexOf(term02);
        int term02End = term02Start + term02.length() - 1;

        // The listener gets both inclusive ranges, measured in characters of the displayed text.
        agreeTextView.setOnTouchListener(new LinkTouchListener(InputSnsEmailActivity.this, term01Start, term01End, term02Start, term02End));

        RelativeLayout backView = (RelativeLayout)findViewById(R.id.backRippleView);

        updateNextButton();

        ClickListener listener = new ClickListener(this, backView, (byte) 15);
        backView.setOnClickListener(listener);
        nextView.setOnClickListener(listener);

        emailEditText.addTextChangedListener(textWatcher);
        emailEditText.setOnFocusChangeListener(new SnsEmailFocusListener(this, (byte) 5));
        emailEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 8));

        Intent intent = getIntent();
        if(intent != null) {
            TextView snsTitleTextView = (TextView)findViewById(R.id.snsTitleTextView);

            snsType = intent.getStringExtra("ExtraSNSType");
            // A non-null type other than Facebook or Kakao leaves the layout's heading unchanged.
            if(snsType != null) {
                if(snsType.equals("Facebook")) {
                    snsTitleTextView.setText(getResources().getString(R.string.authorize_facebook_join));
                } else if(snsType.equals("Kakao")) {
                    snsTitleTextView.setText(getResources().getString(R.string.authorize_kakao_join));
                }
            }
        }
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
     * Grey while the field is empty and color_8b6ede once it has text; the button stays clickable
     * either way.
     */
    public final void updateNextButton() {
        int length = emailEditText.getText().toString().length();
        if(length == 0) {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_dcdbde, nextView);
        } else {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_8b6ede, nextView);
        }
    }

    /**
     * Does the same as the email confirmation on the plain sign-up screen, but its message comes
     * from authorize_email_agree_guide.
     */
    public final void confirmEmail() {
        String email = emailEditText.getText().toString();
        if(email.length() == 0) {
            return;
        }

        if(!Pattern.matches("[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+", email.trim())) {
            Toast.makeText(InputSnsEmailActivity.this, getString(R.string.authorize_email_invalid), Toast.LENGTH_SHORT).show();
            return;
        }

        String title = currentActivity.getString(R.string.authorize_email_confirm);
        String message = getString(R.string.authorize_email_agree_guide, email);
        String positive = currentActivity.getString(R.string.common_yes);
        String negative = currentActivity.getString(R.string.common_no);

        SwitchLambda listener = new SwitchLambda(this, email, (byte) 15);
        AlertDialogBuilder2 dialog = new AlertDialogBuilder2(currentActivity);
        dialog.title = title;
        dialog.message = message;
        dialog.negativeText = negative;
        dialog.positiveText = positive;
        dialog.negativeListener = null;
        dialog.positiveListener = listener;
        dialog.show();
    }
}
