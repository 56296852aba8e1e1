/*
 * Builds a report form. It inflates the layout, checks that each required view exists, binds them,
 * then fills a country spinner from a JSON list of countries kept in remote config. The country
 * matching the SIM, or else the default locale, is preselected. Click, focus and text-change
 * listeners are then attached through the binding. dialCodes and countryLabels are filled
 * together, so one spinner position indexes the same country in both. hideKeyboardOnFocusLost
 * hides the soft keyboard for a given view when its flag is true.
 */
package emotion.onekm.ui.common.activity;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.content.Context;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import emotion.onekm.OnekmApplication;
import emotion.onekm.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseBillingActivity;
import emotion.onekm.databinding.ActivityFootageReportBinding;
import unnamed.ErrorReporter;
import unnamed.FootageFocusListener;
import unnamed.FootageReportClickListener;
import unnamed.FootageTextWatcher;
import unnamed.FootageInputWatcher;
import unnamed.JsonArray;
import unnamed.RequestParams;
import unnamed.ViewUtils;

public class FootageReportActivity extends BaseBillingActivity {
    public static final int INITIAL_INDEX = 0;
    public ActivityFootageReportBinding views;
    /**
     * Dial codes with "+" removed, in spinner order; "+1" is stored as "1".
     */
    public ArrayList dialCodes;
    /**
     * Spinner labels in the form "name : dial_code", index-aligned with dialCodes.
     */
    public ArrayList countryLabels;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so the views can be checked before anything is shown.
        View inflate = getLayoutInflater().inflate(R.layout.activity_footage_report, null, false);
        // i always holds the id being checked. When a lookup returns null, the nesting falls
        // through to the end and i names the missing view in the error.
        int i = R.id.back_imagebutton;
        // Each lookup runs only if the one before it succeeded, so the order of the checks decides
        // which id is reported first.
        ImageButton imageButton = (ImageButton) ViewUtils.findChildViewById(R.id.back_imagebutton, inflate);
        if (imageButton != null) {
            i = R.id.cancel_button;
            Button button = (Button) ViewUtils.findChildViewById(R.id.cancel_button, inflate);
            if (button != null) {
                i = R.id.country_spinner;
                Spinner spinner = (Spinner) ViewUtils.findChildViewById(R.id.country_spinner, inflate);
                if (spinner != null) {
                    i = R.id.email_textinputedittext;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewUtils.findChildViewById(R.id.email_textinputedittext, inflate);
                    if (textInputEditText != null) {
                        i = R.id.email_textinputlayout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewUtils.findChildViewById(R.id.email_textinputlayout, inflate);
                        if (textInputLayout != null) {
                            i = R.id.first_radiobutton;
                            RadioButton radioButton = (RadioButton) ViewUtils.findChildViewById(R.id.first_radiobutton, inflate);
                            if (radioButton != null) {
                                i = R.id.focus_textview;
                                TextView textView = (TextView) ViewUtils.findChildViewById(R.id.focus_textview, inflate);
                                if (textView != null) {
                                    i = R.id.name_textinputedittext;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewUtils.findChildViewById(R.id.name_textinputedittext, inflate);
                                    if (textInputEditText2 != null) {
                                        i = R.id.name_textinputlayout;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewUtils.findChildViewById(R.id.name_textinputlayout, inflate);
                                        if (textInputLayout2 != null) {
                                            i = R.id.phonenumber_textinputedittext;
                                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewUtils.findChildViewById(R.id.phonenumber_textinputedittext, inflate);
                                            if (textInputEditText3 != null) {
                                                i = R.id.phonenumber_textinputlayout;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewUtils.findChildViewById(R.id.phonenumber_textinputlayout, inflate);
                                                if (textInputLayout3 != null) {
                                                    i = R.id.reason_edittext;
                                                    EditText editText = (EditText) ViewUtils.findChildViewById(R.id.reason_edittext, inflate);
                                                    if (editText != null) {
                                                        i = R.id.reason_radiogroup;
                                                        RadioGroup radioGroup = (RadioGroup) ViewUtils.findChildViewById(R.id.reason_radiogroup, inflate);
                                                        if (radioGroup != null) {
                                                            i = R.id.report_button;
                                                            Button button2 = (Button) ViewUtils.findChildViewById(R.id.report_button, inflate);
                                                            if (button2 != null) {
                                                                i = R.id.second_radiobutton;
                                                                RadioButton radioButton2 = (RadioButton) ViewUtils.findChildViewById(R.id.second_radiobutton, inflate);
                                                                if (radioButton2 != null) {
                                                                    i = R.id.terms_radiobutton;
                                                                    RadioButton radioButton3 = (RadioButton) ViewUtils.findChildViewById(R.id.terms_radiobutton, inflate);
                                                                    if (radioButton3 != null) {
                                                                        i = R.id.third_radio_button;
                                                                        RadioButton radioButton4 = (RadioButton) ViewUtils.findChildViewById(R.id.third_radio_button, inflate);
                                                                        if (radioButton4 != null) {
                                                                            // Reached only when all seventeen lookups found
                                                                            // their views; only then is the binding created and
                                                                            // the content set.
                                                                            this.views = ActivityFootageReportBinding.bind(inflate);
                                                                            setContentView(inflate);
                                                                            this.dialCodes = new ArrayList<>();
                                                                            this.countryLabels = new ArrayList<>();
                                                                            String str = null;
                                                                            try {
                                                                                // Any exception, such as a missing service or a null
                                                                                // ISO string failing on toUpperCase, is swallowed
                                                                                // and str stays null.
                                                                                str = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
                                                                            } catch (Exception unused) {
                                                                            }
                                                                            // Falls back to the default locale's country, for
                                                                            // example "US", when no SIM country was obtained.
                                                                            if (str == null || TextUtils.isEmpty(str)) {
                                                                                str = Locale.getDefault().getCountry().toUpperCase();
                                                                            }
                                                                            // The value is parsed as a JSON object whose "items"
                                                                            // array holds objects with string fields name,
                                                                            // dial_code and code.
                                                                            String dialCodeJson = OnekmApplication.getInstance().remoteConfig.getString("country_dial_code");
                                                                            JsonArray items = new Gson().fromJson(dialCodeJson, RequestParams.class).getArray("items");
                                                                            // Index 0 is used when no code matches. The loop
                                                                            // does not break, so if several codes match, the
                                                                            // last one wins.
                                                                            int selectedIndex = 0;
                                                                            for (int i2 = 0; i2 < items.elements.size(); i2++) {
                                                                                RequestParams item = items.get(i2).getAsObject();
                                                                                String name = item.get("name").getAsString();
                                                                                String dialCode = item.get("dial_code").getAsString();
                                                                                String code = item.get("code").getAsString();
                                                                                // Case-insensitive containment. With a two-letter
                                                                                // str and two-letter codes, this amounts to
                                                                                // equality; for example, str "US" matches code "us".
                                                                                if (str.toLowerCase().contains(code.toLowerCase())) {
                                                                                    selectedIndex = i2;
                                                                                }
                                                                                // Both lists are appended in the same iteration,
                                                                                // keeping their indexes aligned with the items
                                                                                // array.
                                                                                this.dialCodes.add(dialCode.replace("+", ""));
                                                                                this.countryLabels.add(name + " : " + dialCode);
                                                                            }
                                                                            ((Spinner) this.views.countrySpinner).setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, this.countryLabels));
                                                                            ((Spinner) this.views.countrySpinner).setSelection(selectedIndex);
                                                                            ((ImageButton) this.views.backImagebutton).setOnClickListener(new FootageReportClickListener(this, (byte) 0));
                                                                            ((Button) this.views.reportButton).setOnClickListener(new FootageReportClickListener(this, (byte) 1));
                                                                            ((Button) this.views.cancelButton).setOnClickListener(new FootageReportClickListener(this, (byte) 2));
                                                                            ((RadioButton) this.views.termsRadiobutton).setOnFocusChangeListener(new FootageFocusListener(this, (byte) 0));
                                                                            ((TextView) this.views.focusTextview).setOnFocusChangeListener(new FootageFocusListener(this, (byte) 1));
                                                                            ((TextInputEditText) this.views.nameTextinputedittext).addTextChangedListener(new FootageTextWatcher(this, (byte) 0));
                                                                            ((TextInputEditText) this.views.phonenumberTextinputedittext).addTextChangedListener(new FootageInputWatcher(this));
                                                                            ((TextInputEditText) this.views.emailTextinputedittext).addTextChangedListener(new FootageTextWatcher(this, (byte) 1));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id in i into its readable
        // resource name for the message.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Hides the keyboard for the view's window only when z is true; with z false it does nothing.
     * Any failure is printed and not rethrown.
     */
    public final void hideKeyboardOnFocusLost(View view, boolean z) {
        if (z) {
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
