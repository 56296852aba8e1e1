/*
 * Collects an account id, a password and its confirmation, checks them on the device, and then
 * sends the id to the server. onCreate binds three groups of views and attaches listeners to them.
 * It also copies the phone number, SMS log id, SMS code and access token from the launching intent
 * into fields. updateNextButton recolours the next button from whether every field has text.
 * submitAccount validates the id, then the password, then the confirmation, and stops at the first
 * failure by putting that field's group into its error state. Only when every check passes does it
 * post the id and hand the entered values to an IdCheckCallback.
 */
package emotion.onekm.ui.login;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import emotion.onekm.R;

import java.util.regex.Pattern;

import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.ChatRoomHelper;
import unnamed.EditorActionHandler;
import unnamed.FocusChangeListener;
import unnamed.HideKeyboardTouchListener;
import unnamed.HttpUtils;
import unnamed.IdCheckCallback;
import unnamed.PathUtil;
import unnamed.RequestParams;
import unnamed.SwitchClickListener;

public class InputAccountActivity extends BaseBillingActivity {
    public static final int DEFAULT_FLAG;

    public ScrollView scrollView = null;

    /**
     * Each input field is made of six views: a title, the edit text, a normal, a selected and an
     * error view, and an error text. CommonUiControl.updateMaterialEditText takes the whole group
     * together with a state code.
     */
    public TextView idTitleView = null;
    public EditText idEditText = null;
    public View idNormalView = null;
    public View idSelectedView = null;
    public View idErrorView = null;
    public TextView idErrorTextView = null;

    public TextView passwordTitleView = null;
    public EditText passwordEditText = null;
    public View passwordNormalView = null;
    public View passwordSelectedView = null;
    public View passwordErrorView = null;
    public TextView passwordErrorTextView = null;

    public TextView againTitleView = null;
    public EditText againEditText = null;
    public View againNormalView = null;
    public View againSelectedView = null;
    public View againErrorView = null;
    public TextView againErrorTextView = null;

    public RelativeLayout nextView = null;

    /**
     * Filled from the launching intent in onCreate; each one stays null when the intent lacks that
     * extra.
     */
    public String phoneNumber = null;
    public String smsLogId = null;
    public String smsCode = null;
    public String accessToken = null;

    /**
     * One watcher and one editor-action handler are shared by all three edit texts rather than
     * created per field.
     */
    public final ActivityTextWatcher textWatcher = new ActivityTextWatcher(this, (byte) 13);
    public final EditorActionHandler editorActionListener = new EditorActionHandler(this, (byte) 2);

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_account);

        this.scrollView = (ScrollView)findViewById(R.id.accountScrollView);
        // With FOCUS_BEFORE_DESCENDANTS and focusable in touch mode, the scroll view can take
        // focus itself ahead of its edit texts.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new HideKeyboardTouchListener((byte) 1));

        this.idTitleView = (TextView)findViewById(R.id.idTitleTextView);
        this.idEditText = (EditText)findViewById(R.id.idEditText);
        this.idNormalView = findViewById(R.id.idNormalView);
        this.idSelectedView = findViewById(R.id.idSelectedView);
        this.idErrorView = findViewById(R.id.idErrorView);
        this.idErrorTextView = (TextView)findViewById(R.id.idErrorTextView);

        this.passwordTitleView = (TextView)findViewById(R.id.passwordTitleTextView);
        this.passwordEditText = (EditText)findViewById(R.id.passwordEditText);
        this.passwordNormalView = findViewById(R.id.passwordNormalView);
        this.passwordSelectedView = findViewById(R.id.passwordSelectedView);
        this.passwordErrorView = findViewById(R.id.passwordErrorView);
        this.passwordErrorTextView = (TextView)findViewById(R.id.passwordErrorTextView);

        this.againTitleView = (TextView)findViewById(R.id.againTitleTextView);
        this.againEditText = (EditText)findViewById(R.id.againEditText);
        this.againNormalView = findViewById(R.id.againNormalView);
        this.againSelectedView = findViewById(R.id.againSelectedView);
        this.againErrorView = findViewById(R.id.againErrorView);
        this.againErrorTextView = (TextView)findViewById(R.id.againErrorTextView);

        this.nextView = (RelativeLayout)findViewById(R.id.nextRippleView);
        RelativeLayout backView = (RelativeLayout)findViewById(R.id.backRippleView);

        // Runs before any text is typed, so the button starts in the empty-field colour,
        // color_dcdbde.
        updateNextButton();

        // A single listener instance handles both the back and the next clicks; it is built with
        // backView.
        SwitchClickListener listener = new SwitchClickListener(this, backView, (byte) 12);
        backView.setOnClickListener(listener);
        nextView.setOnClickListener(listener);

        idEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        againEditText.addTextChangedListener(textWatcher);

        // Unlike the shared text watcher, each field gets its own focus listener, told apart by
        // the byte passed in (0, 1 or 2).
        idEditText.setOnFocusChangeListener(new FocusChangeListener(this, (byte) 0));
        passwordEditText.setOnFocusChangeListener(new FocusChangeListener(this, (byte) 1));
        againEditText.setOnFocusChangeListener(new FocusChangeListener(this, (byte) 2));

        idEditText.setOnEditorActionListener(editorActionListener);
        passwordEditText.setOnEditorActionListener(editorActionListener);
        againEditText.setOnEditorActionListener(editorActionListener);

        // getStringExtra gives null for any extra that is absent, so the matching field stays
        // null.
        Intent intent = getIntent();
        if(intent != null) {
            this.phoneNumber = intent.getStringExtra("PhoneNumber");
            this.smsLogId = intent.getStringExtra("SmsLogId");
            this.smsCode = intent.getStringExtra("SmsCode");
            this.accessToken = intent.getStringExtra("AccessToken");
        }
    }

    /**
     * Animates the id title only; the password and confirmation titles are not touched here.
     */
    public final void setTitleHighlight(boolean isFocus) {
        Boolean.toString(isFocus);

        if(isFocus) {
            CommonUiControl.showHintAnimation(currentActivity, idTitleView);
        } else {
            CommonUiControl.hideHintAnimation(currentActivity, idTitleView);
        }
    }

    /**
     * Applies the state code to the id field group only; the password and confirmation groups are
     * updated by direct CommonUiControl calls in submitAccount.
     */
    public final void setErrorState(int errorType) {
        CommonUiControl.updateMaterialEditText(currentActivity, idTitleView, idNormalView, idSelectedView,
                idErrorView, idErrorTextView, errorType);
    }

    /**
     * Uses color_dcdbde while any of the three fields is empty and color_8b6ede once all have
     * text. Lengths are taken untrimmed, so a field holding only spaces counts as filled. Only the
     * colour changes; nextView stays clickable.
     */
    public final void updateNextButton() {
        String id = idEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String again = againEditText.getText().toString();

        if (id.length() == 0 || password.length() == 0 || again.length() == 0) {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_dcdbde, nextView);
        } else {
            PathUtil.setBackgroundColor(currentActivity, R.color.color_8b6ede, nextView);
        }
    }

    /**
     * Each failing check sets its own error text and state and then returns, so at most one field
     * is flagged per call.
     */
    public final void submitAccount() {
        String id = idEditText.getText().toString().trim();
        // Pattern.matches needs the whole trimmed id to match: 4 to 18 characters made of digits,
        // lowercase letters and underscores. For example, "ab_1" passes, while "abc" (too short)
        // and "Ab12" (uppercase) fail.
        if(id == null || !Pattern.matches("^[\\da-z_]{4,18}", id.trim())) {
            idErrorTextView.setText(getString(R.string.authorize_id_limit));
            // 2 is the error state of the input field
            setErrorState(2);
            return;
        }

        String password = passwordEditText.getText().toString();
        // A non-empty result from validatePassword counts as a failure. The text shown is a fixed
        // resource, not that result. Unlike the id, the password is not trimmed.
        if (!TextUtils.isEmpty(ChatRoomHelper.validatePassword(password))) {
            passwordErrorTextView.setText(getString(R.string.id_20221014001));
            CommonUiControl.updateMaterialEditText(currentActivity, passwordTitleView, passwordNormalView, passwordSelectedView,
                    passwordErrorView, passwordErrorTextView, 2);
            return;
        }

        String again = againEditText.getText().toString();

        // The comparison is exact, so an extra trailing space in either field counts as a
        // mismatch.
        if(!password.equals(again)) {
            againErrorTextView.setText(getString(R.string.authorize_password_mismatch));
            CommonUiControl.updateMaterialEditText(currentActivity, againTitleView, againNormalView, againSelectedView,
                    againErrorView, againErrorTextView, 2);
            return;
        }

        // Reached only after every local check passes; the callback gets the trimmed id and both
        // untrimmed passwords.
        IdCheckCallback callback = new IdCheckCallback(this, id, password, again);

        // The id is sent under the key "email" together with type "S", and posted to BASE_API_URL
        // plus /user/check/id.do. The reply goes to the callback.
        RequestParams params = CallbackHelper.paramsOf("email", id, "type", "S");
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/check/id.do", params, callback);
    }
}
