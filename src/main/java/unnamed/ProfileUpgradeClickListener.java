/*
 * Click handler shared by several controls of the profile-upgrade screen, with the kind byte
 * picking the action. Kind 0 opens the photo-source dialog and 2 the birthday picker; 3 shows the
 * language dialog or loads languages. Kind 1 submits: with complete input it may store the search
 * gender and posts the profile update when a session exists, then always saves the chat-reject
 * setting and logs it. Otherwise it reports the first missing field. Kinds 4, 5 and any other
 * value set the chat-reject type.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;

import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.ui.profile.activity.ProfileUpgradeActivity;

import java.util.Calendar;

public final class ProfileUpgradeClickListener implements View.OnClickListener {

    // Selects which of the activity's buttons this listener handles.
    public final byte kind;
    public final ProfileUpgradeActivity activity;

    public ProfileUpgradeClickListener(ProfileUpgradeActivity profileUpgradeActivity, byte kind) {

        this.kind = kind;
        this.activity = profileUpgradeActivity;
    }

    @Override
    public void onClick(View v) {

        switch (this.kind) {

            case 0: {
                String[] items = this.activity.getResources().getStringArray(R.array.profile_photo_set);
                // Choices from this dialog go to ProfileDialogListener with kind 1; the language
                // dialog below uses kind 0.
                DialogUtil.showListDialog(this.activity.context, null, items, new ProfileDialogListener(this.activity, (byte) 1));
                break;
            }

            case 1:
                if (this.activity.inputComplete) {

                    // Only a checked female-search radio changes the stored search gender, to 2;
                    // otherwise the saved value is left as it was.
                    if (this.activity.binding.femaleSearchRadio.isChecked()) {

                        AppInfo appInfo = AppPrefs.loadAppInfo(this.activity);
                        appInfo.searchGender = 2;
                        AppPrefs.saveAppInfo(this.activity, appInfo);
                    }

                    // The server update needs a non-null, non-empty session; the local save and
                    // analytics event below run either way.
                    if (this.activity.loginInfo.session != null && !this.activity.loginInfo.session.isEmpty()) {

                        // Dashes are stripped, so text such as "1990-05-12" is sent as "19900512".
                        String birthday = this.activity.binding.tvBirthday.getText().toString().replace("-", "");

                        // Gender is sent as "1" unless the female radio is checked, which gives
                        // "2".
                        String gender = "1";
                        if (this.activity.binding.radioCheckFemale.isChecked()) {

                            gender = "2";
                        }

                        String userId = this.activity.loginInfo.userId;
                        String name = this.activity.binding.etNickname.getText().toString();
                        String language = ChatRoomHelper.getLanguage();
                        String r = this.activity.imageSource;

                        // Response handling is left to UpdateUpgradeCallback with kind 0; this
                        // listener sends the request and does not wait.
                        UpdateUpgradeCallback callback = new UpdateUpgradeCallback(this.activity, (byte) 0);

                        RequestParams params = CallbackHelper.paramsOf("userId", userId, "name", name);
                        params.put("gender", gender);
                        params.put("birthday", birthday);
                        params.put("language", language);
                        params.put("imageUrl", r);

                        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/update/upgrade.do", params, callback);
                    }

                    // talkReject must be non-null here, since toString is called on it before
                    // anything is saved.
                    AppUtil.updateTalkRejectType(this.activity, this.activity.loginInfo.talkReject.toString());
                    AppPrefs.saveLoginInfo(this.activity.context, this.activity.loginInfo);

                    // NOTRELATION maps to "Only_Favorite", ALL to "All_No", and any other value,
                    // such as NONE, to "All_Yes".
                    String chatSettings = (this.activity.loginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION) ? "Only_Favorite"
                            : (this.activity.loginInfo.talkReject == LoginInfo.CHAT_REJECT_TYPE.ALL) ? "All_No" : "All_Yes";
                    AnalyticsManager.logEvent(this.activity.context, "Signup", "Chatsetting", chatSettings, null);
                } else {

                    // Checks run in order and only the first failing field gets a message; if all
                    // four pass while inputComplete is false, nothing is shown.
                    if (this.activity.imageSource == null) {

                        this.activity.showMessage(this.activity.getString(R.string.upgrade_check_photo));
                    } else if (this.activity.binding.etNickname.getText().length() == 0) {

                        this.activity.showMessage(this.activity.getString(R.string.upgrade_check_name));
                    } else if (this.activity.binding.tvBirthday.getText().toString().equals(this.activity.getString(R.string
                            .profile_birthday_hint))) {

                        this.activity.showMessage(this.activity.getString(R.string.upgrade_check_birthday));
                    } else if (this.activity.binding.etSaywrite.getText().length() == 0) {

                        this.activity.showMessage(this.activity.getString(R.string.profile_say_write));
                    }
                }
                break;

            case 2: {
                Calendar datepickerInstance = Calendar.getInstance();
                // The picker starts at the birth year, month and day already stored on the
                // activity.
                com.wdullaer.materialdatetimepicker.date.b picker = com.wdullaer.materialdatetimepicker.date.b.f(this.activity,
                        this.activity.birthYear, this.activity.birthMonth, this.activity.birthDay);
                // The value passed is the device calendar's current year minus 17.
                picker.h(datepickerInstance.get(Calendar.YEAR) - 17);
                picker.C = com.wdullaer.materialdatetimepicker.date.b.b_2.VERSION_2;
                picker.show(this.activity.getFragmentManager(), "00");
                break;
            }

            case 3:
                // Without loaded languages the dialog is not shown on this click; the activity is
                // asked to fetch them instead.
                if (!(this.activity.languages == null || this.activity.languages.length == 0)) {

                    DialogUtil.showListDialog(this.activity,
                            this.activity.getString(R.string.profile_upgrade_language_dialog_title),
                            this.activity.languages, new ProfileDialogListener(this.activity, (byte) 0));
                } else {

                    this.activity.requestLanguages();
                }
                break;

            case 4:
                // Kind 4 selects NONE, kind 5 NOTRELATION, and any other kind falls to ALL.
                this.activity.setChatRejectType(LoginInfo.CHAT_REJECT_TYPE.NONE);
                break;

            case 5:
                this.activity.setChatRejectType(LoginInfo.CHAT_REJECT_TYPE.NOTRELATION);
                break;

            default:
                this.activity.setChatRejectType(LoginInfo.CHAT_REJECT_TYPE.ALL);
                break;
        }
    }
}
