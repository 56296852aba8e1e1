/*
 * Collects a report about a piece of footage. The user picks a category, writes details, and
 * enters a name, phone number and email. Each of those three fields is checked live by a text
 * watcher that sets or clears an error on its input layout. The country spinner is filled from a
 * remote-config JSON list, and a parallel list of dial codes supplies the prefix at submit time.
 * On submit, required fields, the watchers' error markers and the terms check are verified before
 * OnekmAPI.footageReport runs behind a loading dialog; success shows a confirmation dialog and
 * finishes with result code 1.
 */
package emotion.onekm.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityFootageReportBinding;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.Utils;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.ArrayList;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class FootageReportActivity extends BaseActivity {

    private ActivityFootageReportBinding mViewBinding;
    /**
     * Parallel to countryDialNames: index i of both lists comes from the same JSON item, so the
     * spinner's selected position picks the dial code directly.
     */
    private ArrayList<String> countryDialCodes;
    private ArrayList<String> countryDialNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewBinding = ActivityFootageReportBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        // 국가 전화번호 설정
        countryDialCodes = new ArrayList<>();
        countryDialNames = new ArrayList<>();

        String countryCode = Utils.countryCode(this);
        // Expects an object with an "items" array whose entries each carry "name", "dial_code" and
        // "code" strings.
        String json = getFirebaseRemoteConfig().getString("country_dial_code");
        JsonObject root = new Gson().fromJson(json, JsonObject.class);
        JsonArray items = root.getAsJsonArray("items");


        int defaultItemPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            String name = item.get("name").getAsString();
            String dialCode = item.get("dial_code").getAsString();
            String code = item.get("code").getAsString();

            // This is a lower-cased substring match, and later matches overwrite earlier ones, so
            // the last matching item wins; position 0 stays selected when nothing matches.
            if (countryCode.toLowerCase().contains(code.toLowerCase())) defaultItemPosition = i;

            // Stored without the plus sign, e.g. "+82" becomes "82", which is later joined to the
            // phone number with a hyphen.
            countryDialCodes.add(dialCode.replace("+", ""));
            // The visible label keeps the plus sign, e.g. "name : +82".
            countryDialNames.add(String.format("%s : %s", name, dialCode));
        }

        // 국가 목록을 스피너에 표시
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryDialNames);
        mViewBinding.countrySpinner.setAdapter(arrayAdapter);
        mViewBinding.countrySpinner.setSelection(defaultItemPosition);

        // 이전 페이지
        mViewBinding.backImagebutton.setOnClickListener(v -> onBackPressed());

        // 신고하기
        mViewBinding.reportButton.setOnClickListener(v -> onReportButton(v));

        // 취소
        mViewBinding.cancelButton.setOnClickListener(v -> onBackPressed());


        // 키보드 숨김
        mViewBinding.termsRadiobutton.setOnFocusChangeListener((v, hasFocus) -> hideSoftInputFromWindow(v, hasFocus));
        // Focusing these non-text views dismisses any keyboard left open by the form fields.
        mViewBinding.focusTextview.setOnFocusChangeListener((v, hasFocus) -> hideSoftInputFromWindow(v, hasFocus));

        // 폼 체크
        mViewBinding.nameTextinputedittext.addTextChangedListener(onNameTextChanged());
        mViewBinding.phonenumberTextinputedittext.addTextChangedListener(onPhoneNumberTextChanged());
        mViewBinding.emailTextinputedittext.addTextChangedListener(onEmailTextChanged());
    }

    // 이름 변경
    private TextWatcher onNameTextChanged() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputString = s.toString();
                int inputLength = inputString.length();

                // Empty input clears the error, because emptiness is caught at submit instead;
                // e.g. "A" sets the error while "AB" clears it.
                if (!TextUtils.isEmpty(inputString) && inputLength < 2) {
                    mViewBinding.nameTextinputlayout.setError(getString(R.string.id_20220613001));
                } else {
                    mViewBinding.nameTextinputlayout.setError(null);
                }
            }
        };
    }

    // 전화번호 변경
    private PhoneNumberFormattingTextWatcher onPhoneNumberTextChanged() {
        return new PhoneNumberFormattingTextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, count, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The superclass formats the number first, so the check below sees the formatted
                // text.
                super.afterTextChanged(s);
                String inputString = s.toString();
                int inputLength = inputString.replaceAll("-","").length();

                // Non-empty text must contain exactly two hyphens: "010-1234-5678" has length 13
                // and 11 without hyphens, so 11 + 2 == 13 clears the error, while "01012345678"
                // gives 11 + 2 != 11 and sets it.
                if (!TextUtils.isEmpty(inputString) && inputLength + 2 != inputString.length()) {
                    mViewBinding.phonenumberTextinputlayout.setError(getString(R.string.id_20220613002));
                } else {
                    mViewBinding.phonenumberTextinputlayout.setError(null);
                }
            }
        };
    }

    // 이메일 변경
    private TextWatcher onEmailTextChanged() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputString = s.toString();

                // As with the other fields, empty text is not flagged here; only non-empty text
                // failing the platform email pattern gets an error.
                if (!TextUtils.isEmpty(inputString) && !Patterns.EMAIL_ADDRESS.matcher(inputString).matches()) {
                    mViewBinding.emailTextinputlayout.setError(getString(R.string.id_20220613003));
                } else {
                    mViewBinding.emailTextinputlayout.setError(null);
                }

            }
        };
    }

    // 신고하기
    private void onReportButton(View v) {

        String type;
        int reasonRadiobuttonId = mViewBinding.reasonRadiogroup.getCheckedRadioButtonId();
        String reason = mViewBinding.reasonEdittext.getText().toString();  // 내용
        String name = mViewBinding.nameTextinputedittext.getText().toString();
        String phonenumber = mViewBinding.phonenumberTextinputedittext.getText().toString();
        String email = mViewBinding.emailTextinputedittext.getText().toString();

        Intent intent = getIntent();
        // The "user_id" extra is sent to the API as the file identifier, while the reporter's own
        // id comes from the saved login info.
        String fileId = intent.getStringExtra("user_id");
        String userId = SharedPreferenceManager.loadLoginInfo(this).userId;

        // These error markers are the only format check at submit, and a field the user never
        // edited has no error set.
        boolean nameError = mViewBinding.nameTextinputlayout.getError() != null;
        boolean phoneNumberError = mViewBinding.phonenumberTextinputlayout.getError() != null;
        boolean emailError = mViewBinding.emailTextinputlayout.getError() != null;
        String dialCode = countryDialCodes.get(mViewBinding.countrySpinner.getSelectedItemPosition());


        // getCheckedRadioButtonId returns -1 when no reason is chosen; this check and the
        // format-error check show the same message.
        if (reasonRadiobuttonId == -1 || TextUtils.isEmpty(reason) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phonenumber) || TextUtils.isEmpty(email)) {
            Toast.makeText(this, R.string.id_20220603020, Toast.LENGTH_LONG).show();
            return;
        }

        if (nameError || phoneNumberError || emailError) {
            Toast.makeText(this, R.string.id_20220603020, Toast.LENGTH_LONG).show();
            return;
        }

        // 체크하지 않으면 알림
        if (mViewBinding.termsRadiobutton.isChecked() == false) {
            Toast.makeText(this, R.string.id_20220603021, Toast.LENGTH_LONG).show();
            return;
        }

        // Any checked id other than the first two buttons maps to the third category.
        if (reasonRadiobuttonId == R.id.first_radiobutton) {
            type = "성적 불법촬영물";
        } else if (reasonRadiobuttonId == R.id.second_radiobutton) {
            type = "성적 허위영상물";
        } else {
            type = "아동 성착취물";
        }

        showLoadingDialog();

        // The phone is sent as dial code, hyphen, typed number, e.g. "82-010-1234-5678".
        OnekmAPI.footageReport(type, name, dialCode + "-" + phonenumber, email, reason, userId, fileId, new MalangCallback<Boolean>() {
            @Override
            public void onResponse(Boolean aBoolean) {

                try {
                    // The loading dialog closes before either outcome; a false response leaves the
                    // form open so the user can submit again.
                    closeLoadingDialog();
                    if (aBoolean) {
                        String title = getString(R.string.id_20220603022);
                        String message = getString(R.string.id_20220603023);
                        CommonUiControl.showCustomDialog(FootageReportActivity.this, title, message, getString(R.string.common_ok), null, new CustomDialog.ClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // Both dialog buttons report result code 1 to the caller and close
                                // the screen.
                                setResult(1);
                                finish();
                            }

                            @Override
                            public void onCancelClick() {
                                setResult(1);
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(FootageReportActivity.this, R.string.id_20210303026, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int retno, Exception e) {
                try {
                    // Network or server failures show the same message as a false response.
                    closeLoadingDialog();
                    Toast.makeText(FootageReportActivity.this, R.string.id_20210303026, Toast.LENGTH_LONG).show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

    }


    // 포커스를 받으면 키보드 숨기기
    private void hideSoftInputFromWindow(View v, boolean hasFocus) {
        // Acts only when focus is gained; losing focus does nothing.
        if (hasFocus) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
