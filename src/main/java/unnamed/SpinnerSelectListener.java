package unnamed;

import android.view.View;
import android.widget.AdapterView;

import emotion.onekm.model.login.CountryInfo;
import emotion.onekm.ui.translate.PhoneNumberSmsActivity;

/**
 * The country picker's selection listener of the phone number screen (kind 3, set by
 * MultiCallback once countries.json is read): choosing a country keeps its dial code without the
 * "+" as the screen's countryCode, as CountryJsonListener does for the other SMS screens.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final Object activity;
    public final byte kind;

    public SpinnerSelectListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PhoneNumberSmsActivity screen = (PhoneNumberSmsActivity) activity;
        screen.countryCode = ((CountryInfo) screen.countries.get(position)).dial_code.replace("+", "");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
