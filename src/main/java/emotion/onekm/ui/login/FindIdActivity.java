/*
 * Asks the server for the account id linked to an entered email. onCreate looks up the
 * material-style field views, fills the contact text, and sends back, help and next taps to one
 * NavigationClickListener. It also attaches a text watcher, focus listener and editor listener to
 * the email field. requestFindId posts the email and lets CallbackDelegate handle the reply. The
 * remaining methods restyle the title, error state and next button.
 */
package emotion.onekm.ui.login;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;

import unnamed.ActivityEditorActionListener;
import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDelegate;
import unnamed.CallbackHelper;
import unnamed.HtmlStringUtils;
import unnamed.HttpUtils;
import unnamed.NavigationClickListener;
import unnamed.PathUtil;
import unnamed.ProgressDialog2;
import unnamed.RequestParams;
import unnamed.SnsEmailFocusListener;

public class FindIdActivity extends BaseBillingActivity {
    public static final int INITIAL_VALUE = 0;

    public TextView titleTextView = null;
    public EditText emailEditText = null;
    public View normalView = null;
    public View selectedView = null;
    public View errorView = null;
    public TextView errorTextView = null;
    public RelativeLayout nextRippleView = null;
    public ProgressDialog2 progressDialog5 = null;

    /**
     * Created when the field is initialized, so the same watcher instance is the one added to the
     * email field.
     */
    public final ActivityTextWatcher textWatcher = new ActivityTextWatcher(this, (byte) 11);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_id);

        progressDialog5 = new ProgressDialog2(this);

        titleTextView = (TextView) findViewById(R.id.emailTitleTextView);
        emailEditText = (EditText) findViewById(R.id.emailEditText);
        normalView = findViewById(R.id.emailNormalView);
        selectedView = findViewById(R.id.emailSelectedView);
        errorView = findViewById(R.id.emailErrorView);
        errorTextView = (TextView) findViewById(R.id.emailErrorTextView);
        nextRippleView = findViewById(R.id.nextRippleView);

        TextView helpTextView = findViewById(R.id.helpTextView);
        String helpText = getResources().getString(R.string.common_contact_us);
        helpText = HtmlStringUtils.replacePlaceholder(helpText, "89000000");
        helpTextView.setText(Html.fromHtml(helpText));

        RelativeLayout backRippleView = findViewById(R.id.backRippleView);
        RelativeLayout helpRippleView = findViewById(R.id.helpRippleView);

        // Needs emailEditText and nextRippleView already looked up; the field starts empty, so
        // this applies the empty-state tint.
        updateNextButtonColor();

        NavigationClickListener clickListener = new NavigationClickListener((byte) 3,
                helpRippleView, this, backRippleView);

        backRippleView.setOnClickListener(clickListener);
        helpRippleView.setOnClickListener(clickListener);
        nextRippleView.setOnClickListener(clickListener);

        emailEditText.addTextChangedListener(textWatcher);
        emailEditText.setOnFocusChangeListener(new SnsEmailFocusListener(FindIdActivity.this, (byte) 3));
        emailEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 6));
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to the
        // destroyed activity.
        if (progressDialog5 != null && progressDialog5.isShowing()) {
            progressDialog5.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Empty input returns without showing the dialog or sending anything; no other format check
     * happens here. Closing the dialog is left to the response path.
     */
    public final void requestFindId() {
        String sign = emailEditText.getText().toString();
        if (sign.length() == 0) {
            return;
        }
        if (progressDialog5 != null) {
            progressDialog5.show();
        }

        CallbackDelegate responsedHolder = new CallbackDelegate(this, (byte) 17);

        // The request carries only the typed email under the key "email".
        RequestParams args = CallbackHelper.paramsOf("email", sign);

        final String FIND_ID_URL = DefineUrlPath.BASE_API_URL + "/user/find/id.do";
        HttpUtils.sendPost(FIND_ID_URL, args, responsedHolder);
    }

    /**
     * Focus gained plays the show-hint animation on the title, and focus lost plays the hide
     * animation.
     */
    public final void updateTitleStyle(boolean hasFocus) {
        if (hasFocus) {
            CommonUiControl.showHintAnimation(currentActivity, titleTextView);
        } else {
            CommonUiControl.hideHintAnimation(currentActivity, titleTextView);
        }
    }

    /**
     * index is passed through unchanged, so its meaning comes from updateMaterialEditText.
     */
    public final void updateErrorState(int index) {
        CommonUiControl.updateMaterialEditText(currentActivity, titleTextView, normalView, selectedView, errorView, errorTextView, index);
    }

    /**
     * Uses the color_dcdbde tint for an empty field and the color_8b6ede tint otherwise.
     */
    public final void updateNextButtonColor() {
        int len = emailEditText.getText().toString().length();
        if (len == 0) {
            PathUtil.setTintColor(currentActivity, R.color.color_dcdbde, nextRippleView);
        } else {
            PathUtil.setTintColor(currentActivity, R.color.color_8b6ede, nextRippleView);
        }
    }
}
