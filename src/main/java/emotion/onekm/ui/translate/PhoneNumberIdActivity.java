/*
 * Asks the user for an id on a single form screen and posts it to the server's phone-number-id
 * check endpoint. onCreate looks up the views and attaches a shared click listener, a text
 * watcher, a focus listener and an editor-action listener to the input, and these call back into
 * the public methods. updateNextButton recolours the next button based on whether the field is
 * empty, showIdState restyles the field, and checkPhoneNumberId sends the request. The views are
 * bound only in onCreate, so the other methods must run after it.
 */
package emotion.onekm.ui.translate;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;

import unnamed.ActivityEditorActionListener;
import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.ClickListener;
import unnamed.HttpUtils;
import unnamed.PathUtil;
import unnamed.RequestParams;
import unnamed.SnsEmailFocusListener;
import unnamed.TaggedDispatcher2;

public class PhoneNumberIdActivity extends BaseBillingActivity {
    public static final int initialValue;
    public TextView idTitleTextView = null;
    public EditText idEditText = null;
    public View idNormalView = null;
    public View idSelectedView = null;
    public View idErrorView = null;
    public TextView idErrorTextView = null;
    public RelativeLayout nextRippleView = null;

    public final ActivityTextWatcher idTextWatcher = new ActivityTextWatcher(this, (byte) 17);

    static {
        initialValue = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenumber_id);

        this.idTitleTextView = this.findViewById(R.id.idTitleTextView);
        this.idEditText = this.findViewById(R.id.idEditText);
        this.idNormalView = this.findViewById(R.id.idNormalView);
        this.idSelectedView = this.findViewById(R.id.idSelectedView);
        this.idErrorView = this.findViewById(R.id.idErrorView);
        this.idErrorTextView = this.findViewById(R.id.idErrorTextView);
        this.nextRippleView = this.findViewById(R.id.nextRippleView);

        RelativeLayout backRippleView = this.findViewById(R.id.backRippleView);
        // Runs before the listeners are attached, so the initial button colour already reflects
        // whether the field is empty or pre-filled.
        this.updateNextButton();

        ClickListener clickListener = new ClickListener(this, backRippleView, (byte) 18);
        backRippleView.setOnClickListener(clickListener);
        this.nextRippleView.setOnClickListener(clickListener);

        this.idEditText.addTextChangedListener(this.idTextWatcher);
        this.idEditText.setOnFocusChangeListener(new SnsEmailFocusListener(this, (byte) 6));
        this.idEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 9));
    }

    /**
     * Returns silently when the field is empty. The value is sent under the "email" key even
     * though the endpoint checks a phone-number id, so this key must match what the server reads.
     * The dispatcher also receives the id and false.
     */
    public final void checkPhoneNumberId() {
        String vId = this.idEditText.getText().toString();
        if (vId.length() == 0) {
            return;
        }
        TaggedDispatcher2 dispatcher = new TaggedDispatcher2((byte) 24, this, vId, false);
        RequestParams params = CallbackHelper.paramsOf("email", vId);
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/check/phoneNumberId.do", params, dispatcher);
    }

    /**
     * Passes the state code, together with the title, normal, selected, error and error-text
     * views, to the shared helper, which decides how the input is drawn.
     */
    public final void showIdState(int state) {
        CommonUiControl.updateMaterialEditText(
            this.currentActivity,
            this.idTitleTextView,
            this.idNormalView,
            this.idSelectedView,
            this.idErrorView,
            this.idErrorTextView,
            state
        );
    }

    // The next button is greyed out while the id field is empty
    public final void updateNextButton() {
        String vId = this.idEditText.getText().toString();
        if (vId.length() == 0) {
            PathUtil.setBackgroundColor(this.currentActivity, R.color.color_dcdbde, this.nextRippleView);
        } else {
            PathUtil.setBackgroundColor(this.currentActivity, R.color.color_8b6ede, this.nextRippleView);
        }
    }
}
