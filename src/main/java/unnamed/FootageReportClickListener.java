/*
 * Handles clicks on the footage report screen. It either navigates back or validates the report
 * form and posts it to the server. On submit, it reads every field, checks in turn for empty
 * fields, field errors and terms acceptance, and shows a toast at the first failure. When every
 * check passes, it shows a progress dialog and sends the form parameters. A callback built around
 * the activity handles the response.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.FootageReportActivity;

public final class FootageReportClickListener implements View.OnClickListener {

    /**
     * Selects the action: 1 submits the form; 0 and any other value trigger back navigation.
     */
    public final byte type;

    public final FootageReportActivity activity;

    public FootageReportClickListener(FootageReportActivity activity,
                                      byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FootageReportActivity activity = this.activity;

        switch (type) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();

                break;
            case 1:
                // -1 means no reason is selected in the radio group.
                int checkedRadioButtonId = ((RadioGroup) activity.views.reasonRadiogroup).getCheckedRadioButtonId();

                String message = ((EditText) activity.views.reasonEdittext).getText().toString();
                String name = ((TextInputEditText) activity.views.nameTextinputedittext).getText().toString();
                String phone = ((TextInputEditText) activity.views.phonenumberTextinputedittext).getText().toString();
                String email = ((TextInputEditText) activity.views.emailTextinputedittext).getText().toString();
                // The reported user's id comes from the launching intent; the reporter's id comes
                // from the saved login info.
                String targetId = activity.getIntent().getStringExtra("user_id");
                String userId = AppPrefs.loadLoginInfo(activity).userId;

                // A non-null error on a TextInputLayout means that field already failed its own
                // validation, and any such error blocks sending.
                boolean nameError = ((TextInputLayout) activity.views.nameTextinputlayout).getError() != null;
                boolean mailError = ((TextInputLayout) activity.views.emailTextinputlayout).getError() != null;
                boolean phoneError = ((TextInputLayout) activity.views.phonenumberTextinputlayout).getError() != null;

                // dialCodes is indexed by the spinner's selected position, so it must hold one
                // entry per spinner item in the same order.
                String dialCode = (String) activity.dialCodes.get(((Spinner) activity.views.countrySpinner).getSelectedItemPosition());

                // Every field must be filled in
                if (checkedRadioButtonId == -1 || TextUtils.isEmpty(message) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(email)) {

                    Toast.makeText(activity, R.string.id_20220603020, Toast.LENGTH_LONG).show();

                    break;
                }

                // Uses the same toast as for empty fields, so the user is not told which of the
                // two checks failed.
                if (nameError || mailError || phoneError) {

                    Toast.makeText(activity, R.string.id_20220603020, Toast.LENGTH_LONG).show();

                    break;
                }

                // Terms acceptance is checked last and has its own message.
                if (((RadioButton) activity.views.termsRadiobutton).isChecked() == false) {

                    Toast.makeText(activity, R.string.id_20220603021, Toast.LENGTH_LONG).show();

                    break;
                }

                String category = checkedRadioButtonId == R.id.first_radiobutton ? "" : checkedRadioButtonId == R.id.second_radiobutton ? "" : "";

                // The dialog appears only after all checks pass, just before the request goes out.
                activity.showProgressDialog();

                // For example, dial code 44 and phone 7700900000 become 44-7700900000.
                String phoneNumber = dialCode + "-" + phone;

                MultiRoleHandler httpCallback = new MultiRoleHandler(activity, (byte) 18);
                RequestParams requestParams = CallbackHelper.paramsOf("category", category, "name", name);

                requestParams.put("phone", phoneNumber);
                requestParams.put("email", email);
                requestParams.put("msg", message);
                requestParams.put("userId", userId);
                requestParams.put("targetId", targetId);

                String url = PathUtil.append(new StringBuilder(), DefineUrlPath.BASE_API_URL, "/footage/report.do");

                // The response goes to httpCallback wrapped in MultiTypeCallback2; this listener
                // does nothing further after sending.
                MultiTypeCallback2 multiTypeCallback = new MultiTypeCallback2(httpCallback, (byte) 27);

                HttpUtils.sendPost(url, requestParams, multiTypeCallback);

                break;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();

                break;
        }
    }
}
