package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import emotion.onekm.model.login.CountryInfo;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fills the country picker of the SMS screens from countries.json, as the phone number screen
 * does: each entry shows the name, two spaces and the dial code, and the device's country is
 * chosen first (index 0 without a match). Choosing a country keeps its dial code without the "+"
 * as the screen's countryCode. Kind 1 is AdditionalSmsActivity, kind 4 AuthorizeSmsActivity.
 */
public final class CountryJsonListener implements emotion.onekm.model.login.CountryJsonListener, AdapterView.OnItemSelectedListener {
    public final Object activity;
    public final byte kind;
    private ArrayList<CountryInfo> countries = new ArrayList<>();

    public CountryJsonListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCountryCode(ArrayList<CountryInfo> countries) {
        this.countries = countries;
        Spinner spinner;
        if (kind == 1) {
            AdditionalSmsActivity screen = (AdditionalSmsActivity) activity;
            screen.countries = countries;
            spinner = screen.countrySpinner;
        } else {
            AuthorizeSmsActivity screen = (AuthorizeSmsActivity) activity;
            screen.countryList = countries;
            spinner = screen.countrySpinner;
        }
        String[] countryNames = new String[countries.size()];
        int selected = 0;
        for (int i = 0; i < countryNames.length; i++) {
            CountryInfo country = countries.get(i);
            countryNames[i] = country.name + "  " + country.dial_code;
            if (country.code.equalsIgnoreCase(Locale.getDefault().getCountry())) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, countryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(selected);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String dialCode = countries.get(position).dial_code.replace("+", "");
        if (kind == 1) {
            ((AdditionalSmsActivity) activity).countryCode = dialCode;
        } else {
            ((AuthorizeSmsActivity) activity).countryCode = dialCode;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
