/*
 * Collects a new user id on a single form screen and posts it to the server's change-id endpoint.
 * onCreate looks up the title, input, state views and next button. It then attaches a shared click
 * listener, a text watcher, a focus listener and an editor-action listener, and these call back
 * into the public methods here. updateNextButton recolours the next button based on whether the
 * field is empty, setTitleFocused and showIdState restyle the field, and requestChangeId sends the
 * typed id. Every view is bound in onCreate, so the other methods must not run before it.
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
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.ClickListener;
import unnamed.HttpUtils;
import unnamed.PathUtil;
import unnamed.RequestParams;
import unnamed.SnsEmailFocusListener;
import unnamed.TaggedCallbackAdapter;

public class ChangeIdActivity extends BaseBillingActivity {
    private static final String logger = "ChangeIdActivity";

    public static final int initialValue;
    public View guideLayout = null;
    public TextView idTitleTextView = null;
    public EditText idEditText = null;
    public View idNormalView = null;
    public View idSelectedView = null;
    public View idErrorView = null;
    public TextView idErrorTextView = null;
    public RelativeLayout nextRippleView = null;

    public boolean submitting = false;

    public final ActivityTextWatcher idTextWatcher = new ActivityTextWatcher(this, (byte) 6);

    static {
        initialValue = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_id);
        // The back callback is registered with this activity as its lifecycle owner, so the
        // dispatcher drops it automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 11));

        this.guideLayout = this.findViewById(R.id.guideLayout);
        this.idTitleTextView = this.findViewById(R.id.idTitleTextView);
        this.idEditText = this.findViewById(R.id.idEditText);
        this.idNormalView = this.findViewById(R.id.idNormalView);
        this.idSelectedView = this.findViewById(R.id.idSelectedView);
        this.idErrorView = this.findViewById(R.id.idErrorView);
        this.idErrorTextView = this.findViewById(R.id.idErrorTextView);
        this.nextRippleView = this.findViewById(R.id.nextRippleView);

        TextView pointTextView = this.findViewById(R.id.pointTextView);
        // The point amount is passed as a format argument to the string resource, so the text
        // around it comes from the localized resource.
        String vMessage = this.getString(R.string.additional_info_point, "1000cm");
        pointTextView.setText(vMessage);

        RelativeLayout backRippleView = this.findViewById(R.id.backRippleView);
        // Called once before any listener is attached, so the button colour already matches the
        // field's initial content.
        this.updateNextButton();

        // One listener instance serves both the back and next buttons, and it receives the back
        // view in its constructor.
        ClickListener clickListener = new ClickListener(this, backRippleView, (byte) 4);
        backRippleView.setOnClickListener(clickListener);
        this.nextRippleView.setOnClickListener(clickListener);

        this.idEditText.addTextChangedListener(this.idTextWatcher);
        this.idEditText.setOnFocusChangeListener(new SnsEmailFocusListener(this, (byte) 1));
        this.idEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 5));
    }

    /**
     * Does nothing when the field is empty. Otherwise it posts the raw, untrimmed text as the "id"
     * parameter and hands the response to a tagged callback adapter bound to this activity.
     */
    public final void requestChangeId() {
        String vId = this.idEditText.getText().toString();
        if (vId.length() == 0) {
            return;
        }
        TaggedCallbackAdapter callback = new TaggedCallbackAdapter(this, (byte) 7);
        RequestParams params = CallbackHelper.paramsOf("id", vId);
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/change/id.do", params, callback);
    }

    /**
     * Plays the hint animation on the id title when the field gains focus and hides it when focus
     * is lost, using the inherited current activity as context.
     */
    public final void setTitleFocused(boolean focused) {
        Boolean.toString(focused);
        logger.getClass();
        BaseBillingActivity activity = this.currentActivity;
        TextView textView = this.idTitleTextView;
        if (focused) {
            CommonUiControl.showHintAnimation(activity, textView);
        } else {
            CommonUiControl.hideHintAnimation(activity, textView);
        }
    }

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
