/*
 * Builds its layout in code and moves on from the keyboard's search action rather than from a
 * button. Back, from the system or from the on-screen button, goes through the
 * OnBackPressedDispatcher, so the registered BackPressCallback handles both.
 */
package emotion.onekm.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;

/**
 * Asks for a user name to search for; the search opens SettingSearchListActivity with it.
 */
public class SettingSearchActivity extends BaseBillingActivity {
    private EditText mKeywordEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 5));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button backButton = new Button(this);
        backButton.setText("Back");
        backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        TextView titleTextView = new TextView(this);
        titleTextView.setText(R.string.setting_menu_search);
        mKeywordEditText = new EditText(this);
        mKeywordEditText.setHint(R.string.setting_search_hint);
        mKeywordEditText.setSingleLine(true);
        mKeywordEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Each path returns true, which consumes the action even when nothing was typed.
        mKeywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = mKeywordEditText.getText().toString().trim();
            // A blank or spaces-only keyword opens nothing.
            if (TextUtils.isEmpty(keyword)) {
                return true;
            }
            Intent intent = new Intent(this, SettingSearchListActivity.class);
            // This key must match the one SettingSearchListActivity reads in its onCreate.
            intent.putExtra("search_keyword", keyword);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return true;
        });
        layout.addView(backButton);
        layout.addView(titleTextView);
        layout.addView(mKeywordEditText);
        setContentView(layout);
        // Focus starts in the field so typing can begin at once.
        mKeywordEditText.requestFocus();
    }

    /** Hides the keyboard before the screen closes. */
    public void prepareFinish() {
        CommonUiControl.hideKeyboard(this);
    }
}
