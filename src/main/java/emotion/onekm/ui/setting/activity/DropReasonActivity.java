/*
 * Collects the reasons for dropping the account from six checkable reason rows and a free-text
 * field, then asks for confirmation. toggleReason flips the flag for one of indices 1 to 6 and
 * swaps that row's check image. confirmDrop sets index 0 from whether the text field holds any
 * text, and builds a '|'-joined string of the checked indices. With nothing checked it shows a
 * toast; otherwise it opens a dialog whose confirm action is a DropReasonAction. Clicks on the
 * back view, the reason rows and the drop button all go through one ReasonClickListener.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import emotion.onekm.R;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.ClickRouter;
import unnamed.DropReasonAction;
import unnamed.EditorActionHandler;
import unnamed.FocusChangeDispatcher;
import unnamed.MessageDialog;
import unnamed.ReasonClickListener;

public class DropReasonActivity extends BaseBillingActivity {

    public View selectLayout = null;
    public View reason1View = null;
    public View reason2View = null;
    public View reason3View = null;
    public View reason4View = null;
    public View reason5View = null;
    public View reason6View = null;
    public EditText etcReasonEditText = null;		//기타 사유
    public RelativeLayout signDropRippleView = null;

    public static final int DEFAULT_REASON = 0;

    /**
     * Seven flags, all starting unchecked: index 0 is the free-text reason and indices 1 to 6
     * match reason1View to reason6View.
     */
    public final boolean[] reasonChecked = {false, false, false, false, false, false, false};

    public boolean dropPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_drop_reason);
        // Registered with this activity as the lifecycle owner.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 20));

        selectLayout = findViewById(R.id.selectLayout);
        reason1View = findViewById(R.id.reason1View);
        reason2View = findViewById(R.id.reason2View);
        reason3View = findViewById(R.id.reason3View);
        reason4View = findViewById(R.id.reason4View);
        reason5View = findViewById(R.id.reason5View);
        reason6View = findViewById(R.id.reason6View);
        etcReasonEditText = (EditText) findViewById(R.id.etcReasonEditText);
        // The free-text field gets its own editor-action and focus-change handlers.
        etcReasonEditText.setOnEditorActionListener(new EditorActionHandler(this, (byte) 1));
        etcReasonEditText.setOnFocusChangeListener(new FocusChangeDispatcher(this, (byte) 2));

        RelativeLayout backRippleView = (RelativeLayout)findViewById(R.id.backRippleView);
        RelativeLayout reason1RippleView = (RelativeLayout)findViewById(R.id.reason1RippleView);
        RelativeLayout reason2RippleView = (RelativeLayout)findViewById(R.id.reason2RippleView);
        RelativeLayout reason3RippleView = (RelativeLayout)findViewById(R.id.reason3RippleView);
        RelativeLayout reason4RippleView = (RelativeLayout)findViewById(R.id.reason4RippleView);
        RelativeLayout reason5RippleView = (RelativeLayout)findViewById(R.id.reason5RippleView);
        RelativeLayout reason6RippleView = (RelativeLayout)findViewById(R.id.reason6RippleView);
        signDropRippleView = (RelativeLayout)findViewById(R.id.signDropRippleView);

        // The listener is handed the back view and the six reason rows; the drop button shares it
        // too.
        ReasonClickListener rippleListener = new ReasonClickListener(this, backRippleView, reason1RippleView, reason2RippleView, reason3RippleView, reason4RippleView, reason5RippleView, reason6RippleView);
        backRippleView.setOnClickListener(rippleListener);
        reason1RippleView.setOnClickListener(rippleListener);
        reason2RippleView.setOnClickListener(rippleListener);
        reason3RippleView.setOnClickListener(rippleListener);
        reason4RippleView.setOnClickListener(rippleListener);
        reason5RippleView.setOnClickListener(rippleListener);
        reason6RippleView.setOnClickListener(rippleListener);
        signDropRippleView.setOnClickListener(rippleListener);

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // The main layout also gets a click handler of its own.
        mainLayout.setOnClickListener(new ClickRouter(this, (byte) 21));
    }

    public final void confirmDrop() {
        // index 0 stands for the free-text reason
        int length = etcReasonEditText.getText().toString().length();
        // The raw length is used, so text made only of spaces still counts as a free-text reason.
        if (length > 0) {
            reasonChecked[0] = true;
        }
        else {
            reasonChecked[0] = false;
        }

        // checked indices joined with '|'
        String reasons = "";
        // Indices are visited in ascending order, so the string is always sorted. For example,
        // with text entered and reasons 2 and 5 checked, the result is "0|2|5".
        for( int i = 0; i < reasonChecked.length; i++ ) {
            if (reasonChecked[i]) {
                if (reasons.length() == 0)
                    reasons = reasons.concat(String.format("%d", i));
                else
                    reasons = reasons.concat(String.format("|%d", i));
            }
        }

        // Reached with an empty string only when no row is checked and the text field is empty.
        // The toast is shown and no dialog opens.
        if( reasons.length() == 0 )
        {
            Toast.makeText(this, getString(R.string.drop_message_no_text), Toast.LENGTH_SHORT).show();
            return;
        }

        String title = getResources().getString( R.string.drop_confirm );
        String message = getResources().getString(R.string.drop_confirm_ask );
        String positiveButton = getResources().getString(R.string.common_ok);
        // The dialog is filled in field by field and shown with only a positive button label set.
        DropReasonAction listener = new DropReasonAction(this, (byte) 0);
        MessageDialog dialog = new MessageDialog(this);
        dialog.title = title;
        dialog.message = message;
        dialog.positiveText = positiveButton;
        dialog.onConfirm = listener;
        dialog.negativeText = null;
        dialog.show();
    }

    /**
     * index must be from 0 to 6 to stay within reasonChecked. Indices 1 to 6 also update their
     * row's image. Index 0 only flips its flag, and confirmDrop recomputes that flag from the text
     * field anyway.
     */
    public final void toggleReason(int index)
    {
        // The image is chosen from the state before the flip: a checked row is turned off and an
        // unchecked row is turned on.
        if (reasonChecked[index]) {
            switch (index) {
                case 1:
                    reason1View.setBackgroundResource(R.drawable.btn_check_off);
                    break;
                case 2:
                    reason2View.setBackgroundResource(R.drawable.btn_check_off);
                    break;
                case 3:
                    reason3View.setBackgroundResource(R.drawable.btn_check_off);
                    break;
                case 4:
                    reason4View.setBackgroundResource(R.drawable.btn_check_off);
                    break;
                case 5:
                    reason5View.setBackgroundResource(R.drawable.btn_check_off);
                    break;
                case 6:
                    reason6View.setBackgroundResource(R.drawable.btn_check_off);
                    break;
            }
        }
        else {
            switch (index) {
                case 1:
                    reason1View.setBackgroundResource(R.drawable.btn_check_on);
                    break;
                case 2:
                    reason2View.setBackgroundResource(R.drawable.btn_check_on);
                    break;
                case 3:
                    reason3View.setBackgroundResource(R.drawable.btn_check_on);
                    break;
                case 4:
                    reason4View.setBackgroundResource(R.drawable.btn_check_on);
                    break;
                case 5:
                    reason5View.setBackgroundResource(R.drawable.btn_check_on);
                    break;
                case 6:
                    reason6View.setBackgroundResource(R.drawable.btn_check_on);
                    break;
            }
        }

        // Flipped after the image is set, so the flag and the image end up matching.
        reasonChecked[index] = !reasonChecked[index];
    }
}
