package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.FootageReportActivity;

/**
 * Checks the report form's name (kind 0) or e-mail (kind 1) as it is typed and shows the error on
 * its field; the report button reads those errors. Empty text clears the error, since the button
 * checks for empty fields itself.
 */
public final class FootageTextWatcher implements TextWatcher {
    public final FootageReportActivity activity;
    public final byte kind;

    public FootageTextWatcher(FootageReportActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        if (kind == 0) {
            // Only a one-character name is too short.
            boolean bad = !TextUtils.isEmpty(input) && input.length() < 2;
            ((TextInputLayout) activity.views.nameTextinputlayout).setError(bad ? activity.getString(R.string.id_20220613001) : null);
        } else {
            boolean bad = !TextUtils.isEmpty(input) && !Patterns.EMAIL_ADDRESS.matcher(input).matches();
            ((TextInputLayout) activity.views.emailTextinputlayout).setError(bad ? activity.getString(R.string.id_20220613003) : null);
        }
    }
}
