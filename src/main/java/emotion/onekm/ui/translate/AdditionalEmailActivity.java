/*
 * Collects an email address on an additional-info screen. onCreate binds the field and its normal,
 * selected and error views, and fills the date and point texts. It colours the next button, then
 * attaches one ClickListener to both the back and next views, along with text, focus and
 * editor-action listeners on the field. updateNextButton, setTitleActive and showState are public,
 * so those listeners can refresh the button colour, the title hint animation and the field's state
 * views. Back presses go to a registered BackPressCallback, and showExitDialog offers a choice
 * between closing and logging out.
 */
package emotion.onekm.ui.translate;

import emotion.onekm.utils.ui.CommonUiControl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;

import kotlin.jvm.functions.Function0;

import unnamed.ActivityDialogAction;
import unnamed.ActivityTextWatcher;
import unnamed.BackPressCallback;
import unnamed.ClickListener;
import unnamed.BaseBillingActivity;
import unnamed.SnsEmailFocusListener;
import unnamed.ActivityEditorActionListener;
import unnamed.AlertDialogBuilder2;
import unnamed.PathUtils;

public class AdditionalEmailActivity extends BaseBillingActivity {
    public static final int defaultFlag = 0;

    // View
    public View guideLayout = null;
    public TextView emailTitleTextView = null;
    public EditText emailEditText = null;
    public View emailNormalView = null;
    public View emailSelectedView = null;
    public View emailErrorView = null;
    public TextView emailErrorTextView = null;

    public RelativeLayout nextRippleView = null;

    public boolean emailChecked = false;

    public final ActivityTextWatcher emailWatcher = new ActivityTextWatcher(this, (byte) 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_email);

        final BaseBillingActivity thisActivity = this;
        // Registering with this activity as lifecycle owner means the callback is active only
        // while the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(thisActivity, new BackPressCallback(thisActivity, (byte) 0));

        // 1. 컨트롤 초기화
        guideLayout = findViewById(R.id.guideLayout);
        emailTitleTextView = (TextView) findViewById(R.id.emailTitleTextView);
        emailEditText = (EditText) findViewById(R.id.emailEditText);
        emailNormalView = findViewById(R.id.emailNormalView);
        emailSelectedView = findViewById(R.id.emailSelectedView);
        emailErrorView = findViewById(R.id.emailErrorView);
        emailErrorTextView = (TextView) findViewById(R.id.emailErrorTextView);

        nextRippleView = (RelativeLayout) findViewById(R.id.nextRippleView);

        // 1-1. 날자와 포인트 넣기
        TextView dateTextView = (TextView) findViewById(R.id.dateTextView);
        dateTextView.setText(getString(R.string.additional_info_date, "2016.04.04 ~ 2016.04.30"));

        TextView pointTextView = (TextView) findViewById(R.id.pointTextView);
        pointTextView.setText(getString(R.string.additional_info_point, "100cm"));

        // 2. Click 리스너
        RelativeLayout backRipple = (RelativeLayout)findViewById(R.id.backRippleView);

        // Runs once while the field is still empty, so the next button starts in the color_dcdbde
        // colour.
        updateNextButton();

        // A single listener instance, built with backRipple, is shared by the back view and the
        // next view.
        ClickListener clickListener = new ClickListener(this, backRipple, (byte) 0);
        backRipple.setOnClickListener(clickListener);
        nextRippleView.setOnClickListener(clickListener);

        // 3. EditText 리스너
        emailEditText.addTextChangedListener(emailWatcher);
        emailEditText.setOnFocusChangeListener(new SnsEmailFocusListener(this, (byte) 0));
        emailEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 0));
    }

    /**
     * The close text goes into the negative slot with a null listener. The logout text goes into
     * the positive slot with an ActivityDialogAction bound to this activity.
     */
    public final void showExitDialog() {
        BaseBillingActivity activity = this.currentActivity;

        String title = activity.getString(R.string.app_name);
        String message = currentActivity.getString(R.string.additional_info_exit_message);
        String negativeButton = currentActivity.getString(R.string.common_logout);
        String positiveButton = getString(R.string.common_close);

        final ActivityDialogAction logoutListener = new ActivityDialogAction(this, (byte) 0);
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

    /**
     * Colours the next button from the field's current length: an empty field gives color_dcdbde,
     * and anything else, even a single space, gives color_8b6ede. Only the colour changes; the
     * click listener stays attached either way.
     */
    public final void updateNextButton() {
        String email = emailEditText.getText().toString();

        if(email.length() == 0) {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_dcdbde, relativeLayout);
        } else {
            RelativeLayout relativeLayout = this.nextRippleView;
            PathUtils.setBackgroundColor(currentActivity, R.color.color_8b6ede, relativeLayout);
        }
    }

    /**
     * true plays the show-hint animation on the title and false plays the hide-hint animation,
     * both through CommonUiControl with the current activity.
     */
    public final void setTitleActive(boolean active) {
        if(active) {
            CommonUiControl.showHintAnimation(currentActivity, emailTitleTextView);
        } else {
            CommonUiControl.hideHintAnimation(currentActivity, emailTitleTextView);
        }
    }

    /**
     * Hands state straight to CommonUiControl together with all of the email field's views; what
     * each value means is decided there.
     */
    public final void showState(int state) {
        CommonUiControl.updateMaterialEditText(currentActivity, emailTitleTextView, emailNormalView, emailSelectedView, emailErrorView, emailErrorTextView, state);
    }
}
