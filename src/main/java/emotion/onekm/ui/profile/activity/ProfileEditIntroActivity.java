/*
 * Shows an editable intro text, loaded from the "user_intro" extra, with a length label and a send
 * button. When "is_myprofile" is "false", the row holding the length label and the send button are
 * hidden and the field stops taking key input. Any exception during setup is printed, and the back
 * and send listeners are still attached afterwards.
 */
package emotion.onekm.ui.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.profile.ProfileUpdateHandler;

import unnamed.BaseBillingActivity;
import unnamed.IntroClickListener;
import unnamed.IntroTextWatcher;

public class ProfileEditIntroActivity extends BaseBillingActivity {
    /**
     * Created with the activity and added to the edit text before setText runs, so it also sees
     * the text loaded from the intent.
     */
    public final IntroTextWatcher textWatcher = new IntroTextWatcher(this, (byte) 0);
    public InputMethodManager inputMethodManager;
    public EditText introEditText;
    public TextView lengthView;
    public ProfileUpdateHandler updateHandler;
    public ProfileInfo profileInfo = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_intro_write_view);

        try {
            updateHandler = new ProfileUpdateHandler(null);

            introEditText = (EditText)findViewById(R.id.et_message);
            introEditText.addTextChangedListener(textWatcher);
            inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
            lengthView = (TextView)findViewById(R.id.tv_length);

            // If "is_myprofile" is absent, equals throws, the catch below prints it, and the intro
            // text is never set.
            if(getIntent().getStringExtra("is_myprofile").equals("false")) {
                // The two getParent calls reach the row that holds the length label, so the whole
                // row is hidden, not just the label.
                View parentView = (View)lengthView.getParent().getParent();
                parentView.setVisibility(View.GONE);
                View sendButtonView = (View)findViewById(R.id.btn_send);
                sendButtonView.setVisibility(View.GONE);
                // A null key listener blocks typing while the text stays visible.
                introEditText.setKeyListener(null);
            }

            if(getIntent() != null) {
                introEditText.setText(getIntent().getStringExtra("user_intro"));
                profileInfo = getIntent().getParcelableExtra("profile_info");
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        findViewById(R.id.btn_back).setOnClickListener(new IntroClickListener(this, (byte) 0));

        findViewById(R.id.btn_send).setOnClickListener(new IntroClickListener(this, (byte) 1));
    }
}
