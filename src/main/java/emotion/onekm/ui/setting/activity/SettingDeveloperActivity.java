/*
 * Builds its form in code: a back button, the developer check box, two address fields and a save
 * button, each filled from the stored preferences when the screen opens. The save handler writes
 * all three values first. It then either applies the stored addresses or puts DefineUrlPath's
 * static fields back to the app's own, and closes the screen.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BaseBillingActivity;
import unnamed.ClickDispatcher;

/**
 * The developer's page: whether the app talks to other API and chat servers than its own, and
 * their addresses. Saving stores them where SharedPreferenceManager.setServer reads them and
 * applies them at once; unchecked, the app's own servers are used again.
 */
public class SettingDeveloperActivity extends BaseBillingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button backButton = new Button(this);
        backButton.setText("Back");
        backButton.setOnClickListener(new ClickDispatcher(this, (byte) 4));

        final CheckBox developerCheckBox = new CheckBox(this);
        developerCheckBox.setText("developer");
        // The box is checked only when the stored value is exactly "true", which is the form the
        // save handler writes.
        developerCheckBox.setChecked(SharedPreferenceManager.loadPreference(this, "developer").equals("true"));
        final EditText apiUrlEditText = new EditText(this);
        apiUrlEditText.setHint("base_api_url");
        apiUrlEditText.setText(SharedPreferenceManager.loadPreference(this, "base_api_url"));
        final EditText chatUrlEditText = new EditText(this);
        chatUrlEditText.setHint("base_chat_url");
        chatUrlEditText.setText(SharedPreferenceManager.loadPreference(this, "base_chat_url"));
        Button saveButton = new Button(this);
        saveButton.setText(R.string.common_ok);
        saveButton.setOnClickListener(v -> {
            SharedPreferenceManager.savePreference(this, "developer", developerCheckBox.isChecked() ? "true" : "false");
            // Addresses are trimmed before they are stored, so spaces typed around them are
            // dropped.
            SharedPreferenceManager.savePreference(this, "base_api_url", apiUrlEditText.getText().toString().trim());
            SharedPreferenceManager.savePreference(this, "base_chat_url", chatUrlEditText.getText().toString().trim());
            if (developerCheckBox.isChecked()) {
                SharedPreferenceManager.setServer(this);
            } else {
                // These are static fields, so code that reads them afterwards gets the app's own
                // addresses. The typed addresses stay saved for the next time the box is checked.
                DefineUrlPath.BASE_API_URL = DefineUrlPath.REAL_API_URL;
                DefineUrlPath.BASE_CHAT_URL = DefineUrlPath.REAL_CHAT_URL;
                DefineUrlPath.TENOR_API_URL = "https://api.tenor.com";
            }
            finish();
        });

        layout.addView(backButton);
        layout.addView(developerCheckBox);
        layout.addView(apiUrlEditText);
        layout.addView(chatUrlEditText);
        layout.addView(saveButton);
        setContentView(layout);
    }
}
