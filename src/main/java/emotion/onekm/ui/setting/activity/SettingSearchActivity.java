package emotion.onekm.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import emotion.onekm.R;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;

/**
 * Asks for a user name to search for; the search opens SettingSearchListActivity with it.
 */
public class SettingSearchActivity extends BaseBillingActivity {
    private EditText mKeywordEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeywordEditText = new EditText(this);
        mKeywordEditText.setSingleLine(true);
        mKeywordEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mKeywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = mKeywordEditText.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                return true;
            }
            Intent intent = new Intent(this, SettingSearchListActivity.class);
            intent.putExtra("search_keyword", keyword);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return true;
        });
        setContentView(mKeywordEditText);
        mKeywordEditText.requestFocus();
    }

    /** Hides the keyboard before the screen closes. */
    public void prepareFinish() {
        CommonUiControl.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        prepareFinish();
        finish();
        overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }
}
