/*
 * Builds its form in code: a title, a content field of at least six lines and a send button.
 * Sending trims the text and disables the button while the request is open. A reply that the
 * common JSON handler flags shows its alert, and a failed connection shows a toast; both re-enable
 * the button. An accepted reply shows a toast and calls sent(). sent() and subject() are
 * protected, so SettingInquirePayActivity can change how the screen closes and what the subject
 * says.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.json.JsonCommonParseHandler;

import unnamed.BaseBillingActivity;

/**
 * A question to the app's support, opened from the FAQ page: the text is sent to the server
 * (OnekmAPI.helpSuggest, /user/suggest.do) under the user's id, after the subject's line (the
 * app's name and the user's id); the screen closes once the server takes it.
 */
public class SettingInquireAdminActivity extends BaseBillingActivity {
    /**
     * Protected so a subclass can replace the title text after onCreate.
     */
    protected TextView titleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleTextView = new TextView(this);
        titleTextView.setText(R.string.setting_inquire_title);
        final EditText contentEditText = new EditText(this);
        contentEditText.setId(R.id.inquireContentEditText);
        contentEditText.setMinLines(6);
        contentEditText.setHint(R.string.setting_inquire_hint);
        Button sendButton = new Button(this);
        sendButton.setId(R.id.inquireSendButton);
        sendButton.setText(R.string.common_ok);
        sendButton.setOnClickListener(v -> {
            String content = contentEditText.getText().toString().trim();
            // Blank or whitespace-only text sends nothing and leaves the button enabled.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            sendButton.setEnabled(false);
            // The message is the subject line, a line break, then the text. For user id 42 it
            // begins with the app's name, a space and 42.
            OnekmAPI.helpSuggest(SharedPreferenceManager.loadLoginInfo(this).userId, subject() + "\n" + content, new MalangCallback<String>() {
                @Override
                public void onResponse(String response) {
                    JsonCommonParseHandler handler = new JsonCommonParseHandler(null);
                    // When parse returns true, the reply is handled as a refusal, and the button
                    // comes back so the user can retry.
                    if (handler.parse(response)) {
                        sendButton.setEnabled(true);
                        handler.showErrorAlert(SettingInquireAdminActivity.this);
                        return;
                    }
                    Toast.makeText(SettingInquireAdminActivity.this, R.string.setting_inquire_sent, Toast.LENGTH_SHORT).show();
                    sent();
                }

                @Override
                public void onException(int code, Exception e) {
                    sendButton.setEnabled(true);
                    Toast.makeText(SettingInquireAdminActivity.this, R.string.common_error_connection, Toast.LENGTH_SHORT).show();
                }
            });
        });
        layout.addView(titleTextView);
        layout.addView(contentEditText);
        layout.addView(sendButton);
        setContentView(layout);
    }

    /** Closes the screen once the server took the question. */
    protected void sent() {
        finish();
    }

    /** The app's name and the user's id. */
    protected String subject() {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        // With no user id, the subject is the app's name followed by a lone space.
        return getString(R.string.app_name) + " " + (loginInfo.userId == null ? "" : loginInfo.userId);
    }
}
