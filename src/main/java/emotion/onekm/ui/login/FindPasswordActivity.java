/*
 * Requests a password reset for an entered id. onCreate looks up the material-style field views,
 * fills the contact text, and sends back, help and next taps to one NavigationClickListener. It
 * also attaches watcher, focus and editor listeners to the id field. requestPasswordReset posts
 * the id and lets FindPasswordHolder handle the reply. The helpers restyle the error state and
 * next button.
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
import unnamed.CallbackHelper;
import unnamed.FindPasswordHolder;
import unnamed.HtmlStringUtils;
import unnamed.HttpUtils;
import unnamed.NavigationClickListener;
import unnamed.PathUtil;
import unnamed.ProgressDialog2;
import unnamed.RequestParams;
import unnamed.SnsEmailFocusListener;

public class FindPasswordActivity extends BaseBillingActivity {
    public static final int INITIAL_VALUE = 0;

        public TextView titleTextView = null;
        public EditText idEditText = null;
        public View normalView = null;
        public View selectedView = null;
        public View errorView = null;
        public TextView errorTextView = null;
        public RelativeLayout nextRippleView = null;

        /**
         * Built at field initialization with this activity, so it exists before onCreate adds it
         * to idEditText.
         */
        public final ActivityTextWatcher textWatcher = new ActivityTextWatcher(this, (byte) 12);
        public ProgressDialog2 progressDialog6 = null;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_find_password);

            progressDialog6 = new ProgressDialog2(this);

            titleTextView = (TextView) findViewById(R.id.idTitleTextView);
            idEditText = (EditText) findViewById(R.id.idEditText);
            normalView = findViewById(R.id.idNormalView);
            selectedView = findViewById(R.id.idSelectedView);
            errorView = findViewById(R.id.idErrorView);
            errorTextView = (TextView) findViewById(R.id.idErrorTextView);
            nextRippleView = findViewById(R.id.nextRippleView);

            TextView helpTextView = findViewById(R.id.helpTextView);
            String helpText = getResources().getString(R.string.common_contact_us);
            helpText = HtmlStringUtils.replacePlaceholder(helpText,
                    "89000000");
            helpTextView.setText(Html.fromHtml(helpText));

            RelativeLayout backRippleView = findViewById(R.id.backRippleView);
            RelativeLayout helpRippleView = findViewById(R.id.helpRippleView);

            // Runs after idEditText and nextRippleView are looked up; the empty field gets the
            // empty-state tint.
            updateNextButtonColor();

            NavigationClickListener clickListener = new NavigationClickListener((byte) 4,
                    helpRippleView, this, backRippleView);

            backRippleView.setOnClickListener(clickListener);
            helpRippleView.setOnClickListener(clickListener);
            nextRippleView.setOnClickListener(clickListener);

            idEditText.addTextChangedListener(textWatcher);
            idEditText.setOnFocusChangeListener(new SnsEmailFocusListener(FindPasswordActivity.this, (byte) 4));
            idEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 7));
        }

        /**
         * Empty input returns before the dialog or request. Otherwise the dialog is shown and the
         * id is posted to the reset endpoint.
         */
        public final void requestPasswordReset() {
            String sign = idEditText.getText().toString();
            if (sign.length() == 0) {
                return;
            }
            if (progressDialog6 != null) {
                progressDialog6.show();
            }

            FindPasswordHolder responsedHolder = new FindPasswordHolder(this, (byte) 16);

            // The request carries only the typed text under the key "id".
            RequestParams args = CallbackHelper.paramsOf("id", sign);

            final String RESET_PASSWORD_URL = DefineUrlPath.BASE_API_URL + "/user/reset/password.do";
            HttpUtils.sendPost(RESET_PASSWORD_URL, args, responsedHolder);
        }

        /**
         * errorCode goes straight to updateMaterialEditText, which decides what each value shows.
         */
        public final void updateErrorState(int errorCode) {
            CommonUiControl.updateMaterialEditText(currentActivity, titleTextView, normalView, selectedView, errorView, errorTextView, errorCode);
        }

        /**
         * Empty text gives the color_dcdbde tint; any text gives color_8b6ede.
         */
        public final void updateNextButtonColor() {
            int len = idEditText.getText().toString().length();
            if (len == 0) {
                PathUtil.setTintColor(currentActivity, R.color.color_dcdbde, nextRippleView);
            } else {
                PathUtil.setTintColor(currentActivity, R.color.color_8b6ede, nextRippleView);
            }
        }
    }
