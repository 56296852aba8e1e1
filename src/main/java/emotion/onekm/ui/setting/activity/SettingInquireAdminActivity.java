package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;

/**
 * A question to the app's support, opened from the FAQ page: the text is handed to the user's
 * mail app, addressed to support, with the user's id in the subject.
 */
public class SettingInquireAdminActivity extends BaseBillingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText contentEditText = new EditText(this);
        contentEditText.setMinLines(6);
        Button sendButton = new Button(this);
        sendButton.setText(R.string.common_ok);
        sendButton.setOnClickListener(v -> {
            String content = contentEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            CommonUiControl.sendEmail(this, subject(), content);
            finish();
        });
        layout.addView(contentEditText);
        layout.addView(sendButton);
        setContentView(layout);
    }

    /** The app's name and the user's id. */
    protected String subject() {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        return getString(R.string.app_name) + " " + (loginInfo.userId == null ? "" : loginInfo.userId);
    }
}
