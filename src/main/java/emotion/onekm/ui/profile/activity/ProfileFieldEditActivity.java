/*
 * Base of screens that edit one text of the profile: a subclass says which value to show and how
 * to send it, and this class runs the form. The counter follows the field's length, and send trims
 * the text and saves it. Only an answer that parses without error closes the screen with
 * RESULT_OK. An error answer shows its alert, and the form stays open.
 */
package emotion.onekm.ui.profile.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavotor.base.callback.MalangCallback;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileInfo;

import unnamed.BaseBillingActivity;
import unnamed.ErrorAlertable;

/**
 * One text of the user's profile edited in the profile_intro_write_view form: the field shows the
 * current value from the "profile_info" extra and send saves it, answering RESULT_OK.
 */
abstract class ProfileFieldEditActivity extends BaseBillingActivity {
    public Context context;
    public InputMethodManager inputMethodManager;
    /** The text field. */
    public EditText inputView;
    public ErrorAlertable jsonHandler;
    protected ProfileInfo profileInfo;
    private TextView mLengthView;

    /** The field's value in the profile. */
    protected abstract String currentValue(ProfileInfo info);

    /** Sends the new value. */
    protected abstract void save(String value, MalangCallback<String> callback);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_intro_write_view);
        context = this;
        jsonHandler = new ErrorAlertable();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputView = findViewById(R.id.et_message);
        mLengthView = findViewById(R.id.tv_length);
        // The watcher is added before the text is set, so the counter also shows the length of the
        // loaded value, for example 12 for a 12-character intro.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLengthView.setText(String.valueOf(s.length()));
            }
        });
        profileInfo = getIntent().getParcelableExtra("profile_info");
        // Without a "profile_info" extra the field starts empty, and send still works.
        if (profileInfo != null) {
            inputView.setText(currentValue(profileInfo));
        }
        findViewById(R.id.btn_back).setOnClickListener(v -> close());
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    private void send() {
        // Surrounding spaces are cut, so "  hi " is sent as "hi", while the counter showed 5.
        String value = inputView.getText().toString().trim();
        save(value, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A true parse means the answer carries an error. The alert is shown, and the
                    // screen stays for another try.
                    if (jsonHandler.parse(response)) {
                        jsonHandler.showErrorAlert(ProfileFieldEditActivity.this);
                        return;
                    }
                } catch (Exception e) {
                    // An answer that cannot be read leaves the screen open without telling the
                    // user.
                    e.printStackTrace();
                    return;
                }
                setResult(RESULT_OK);
                close();
            }

            @Override
            public void onException(int code, Exception e) {
            }
        });
    }

    private void close() {
        // The keyboard is hidden through the field's window token before the screen finishes.
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        finish();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }
}
