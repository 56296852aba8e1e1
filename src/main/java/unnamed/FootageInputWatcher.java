package unnamed;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.FootageReportActivity;

/**
 * Formats the report form's phone number as it is typed and shows an error on the field unless it
 * holds exactly two hyphens ("010-1234-5678" passes, "02-1234" does not). Empty text clears it.
 */
public final class FootageInputWatcher extends PhoneNumberFormattingTextWatcher {
    public final FootageReportActivity activity;

    public FootageInputWatcher(FootageReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String input = s.toString();
        int digits = input.replaceAll("-", "").length();
        boolean bad = !TextUtils.isEmpty(input) && digits + 2 != input.length();
        ((TextInputLayout) activity.views.phonenumberTextinputlayout).setError(bad ? activity.getString(R.string.id_20220613002) : null);
    }
}
