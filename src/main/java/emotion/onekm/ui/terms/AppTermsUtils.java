/*
 * Manages terms consent: fetches the server's consent state, caches it in default
 * SharedPreferences and prompts the user when items are missing. checkTermsAndConditions picks a
 * request id and a category and stores the response through setProperty. It then either launches
 * AppTermsActivity for the required items or, for users without marketing consent, shows
 * AppTermsPushDialog as often as isShowPushDialog allows. updateTermsAndConditions sends back the
 * choices returned by that activity. All state lives in JSON strings keyed per category, with a
 * shared common object for local bookkeeping; every change is a read-modify-write through
 * getProperty and setProperty.
 */
package emotion.onekm.ui.terms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.tapjoy.Tapjoy;

import emotion.onekm.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class AppTermsUtils {

    /**
     * Category names double as preference-key suffixes. Anonymous and auth hold the server's terms
     * for each kind of user, and common holds the temporary id and timestamps.
     */
    public static final String KEY_CATEGORY_ANONYMOUS = "anonymous"; //비회원
    public static final String KEY_CATEGORY_AUTH = "auth";  //회원
    public static final String KEY_CATEGORY_COMMON = "common";

    /**
     * Prefix of every preference key. The full key is this plus "_" plus the category, e.g.
     * keyAppTermsOfConditions_common.
     */
    private static final String KEY_APP_TERMS_AND_CONDITIONS = "keyAppTermsOfConditions";

    public static final String KEY_COMMON_TEMP_UUID = "TEMP_UUID";
    /**
     * This key and the push-dialog key are used with the category appended, so anonymous and auth
     * users keep separate timestamps.
     */
    public static final String KEY_COMMON_3RD_PART_TIME = "KEY_COMMON_3RD_PART_TIME";
    public static final String KEY_COMMON_PUSH_DIALOG_TIME = "PUSH_DIALOG_TIME";

    /**
     * These keys name the sub-term objects in the server JSON and also the boolean extras read
     * back from the agreement activity's result.
     */
    public static final String KEY_0_SUB_TERMS_OF_USE = "TOS";
    public static final String KEY_1_SUB_PRIVACY_AND_POLICY = "PRIVACY";
    public static final String KEY_2_SUB_LOCATION_SERVICE = "LOCATION";
    public static final String KEY_3_SUB_MARKETING_RECEIVE = "MARKETING";
    public static final String KEY_4_SUB_NIGHT_PUSH_RECEIVE = "NIGHT";
    public static final String KEY_5_SUB_AGE = "AGE";

    public static final String TERMS_OF_USE_URL_KO = "https://docs.google.com/document/d/e/2PACX-1vSnM5NB1FCoVTV772T7PBK4xQXrnVyC2yIWL7cBIsKQMsWyd19Wi_20uMauBLb-8VTNk8ZwBInTEV_2/pub?embedded=true";
    public static final String PRIVACY_POLICY_URL_KO = "https://docs.google.com/document/d/e/2PACX-1vR9gb7UiOAvNJNCZL6jVinJlQMqNA5NKJPZliSA9JJ6_uP0K79sTFBWYUgUdB8Jf7kbD_2Z6hh-xwsd/pub?embedded=true";
    public static final String LOCATION_URL_KO = "https://docs.google.com/document/d/e/2PACX-1vR9eYSilHttlIl065OdMUMFF25LJmxgr9pDjwlY8N6yIUcKbTvsizr9_EyrIajb1GF90wpgJlaKd0nq/pub?embedded=true";
    public static final String SIMPLE_PRIVACY_POLICY_URL_KO = "https://docs.google.com/document/d/e/2PACX-1vSOWkALP_kenQeF4T1FsDKqvrV3h3s7539uuLTPkDSocQG66YhxcEbWqAepdjQA8zQz8eKZlstvVJwS/pub?embedded=true";

    public static final int REQUSET_CODE_TERMS_AGREE = 7724;
    public static final int REQUEST_CODE_3RD_PART_TERMS = 7725;

    /**
     * Creates a random id for users without an account on the first call and stores it in the
     * common object, so later calls and requests reuse it. Dashes are stripped, leaving 32 hex
     * characters, and an empty stored value is replaced as well.
     */
    public static String getTempUserId(Context context) {
        String tempUuid = null;
        JsonObject jsonObject = getProperty(context, KEY_CATEGORY_COMMON);
        if(jsonObject.has(AppTermsUtils.KEY_COMMON_TEMP_UUID)) {
            tempUuid = jsonObject.get(AppTermsUtils.KEY_COMMON_TEMP_UUID).getAsString();
        }

        if(TextUtils.isEmpty(tempUuid)) {
            tempUuid = UUID.randomUUID().toString().replace("-", "");
            jsonObject.addProperty(AppTermsUtils.KEY_COMMON_TEMP_UUID, tempUuid);
            setProperty(context, KEY_CATEGORY_COMMON, jsonObject);
        }

        return tempUuid;
    }

    /**
     * Decides whether the marketing push dialog may appear and, when it answers true, stores the
     * current time for the next call. With a stored stamp, it answers true only on the first day
     * of a month different from the stamp's month: a stamp in March gives true on April 1 and
     * false on April 2. Without a stamp, the cached marketing entry's created date is compared
     * instead, and a missing entry means true at once. Any exception yields false.
     */
    public static boolean isShowPushDialog(Context context, String category) {
        try {
            JsonObject commonJsonObject = getProperty(context, "common");
            String key = AppTermsUtils.KEY_COMMON_PUSH_DIALOG_TIME + category;  //달마다 1회
            Calendar currentCalen = Calendar.getInstance();
            if(commonJsonObject.has(key)) {
                // Every other day of the month returns false without reading the stamp.
                if(currentCalen.get(Calendar.DAY_OF_MONTH) == 1) {
                    //달이 변경됬는지 체크
                    Calendar updateCalen = Calendar.getInstance();
                    updateCalen.setTimeInMillis(commonJsonObject.get(key).getAsLong());
                    if(currentCalen.get(Calendar.MONTH) != updateCalen.get(Calendar.MONTH)) {
                        commonJsonObject.addProperty(key, System.currentTimeMillis());
                        setProperty(context, KEY_CATEGORY_COMMON, commonJsonObject);
                        return true;   
                    }
                }
            } else {
                JsonObject jsonObject = getProperty(context, category);
                if(jsonObject.has(KEY_3_SUB_MARKETING_RECEIVE)) {   //마케팅 통합 확인
                    Calendar calen = Calendar.getInstance();
                    calen.setTimeInMillis(jsonObject.get(KEY_3_SUB_MARKETING_RECEIVE).getAsJsonObject().get("created").getAsLong());
                    // False only when the entry's created month and day both match today's; any
                    // other date shows the dialog and writes the first stamp.
                    if((currentCalen.get(Calendar.MONTH) != calen.get(Calendar.MONTH)) || (currentCalen.get(Calendar.DAY_OF_MONTH) != calen.get(Calendar.DAY_OF_MONTH))) {
                        commonJsonObject.addProperty(key, System.currentTimeMillis());
                        setProperty(context, KEY_CATEGORY_COMMON, commonJsonObject);
                        return true;
                    }
                } else {
                    commonJsonObject.addProperty(key, System.currentTimeMillis());
                    setProperty(context, KEY_CATEGORY_COMMON, commonJsonObject);
                    return true;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Consent to the third-party terms is recorded only as the presence of a timestamp in the
     * common object; the value itself is never read.
     */
    public static boolean isAgreeThirdPartTerms(Context context, String category) {
        try {
            JsonObject jsonObject = getProperty(context, "common");
            if(jsonObject.has(KEY_COMMON_3RD_PART_TIME + category)) {
                return true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void agreeThirdPartTerms(Context context, String category) {
        try {
            JsonObject jsonObject = getProperty(context, KEY_CATEGORY_COMMON);
            jsonObject.addProperty(KEY_COMMON_3RD_PART_TIME + category, System.currentTimeMillis());
            setProperty(context, KEY_CATEGORY_COMMON, jsonObject);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null userId means an anonymous user: the temporary id is sent and results go under the
     * anonymous category, otherwise under auth. The response is cached before any decision, and
     * request failures are ignored.
     */
    public static void checkTermsAndConditions(final Activity activity, String userId) {
        String requestId = (userId == null ? getTempUserId(activity) : userId);
        final String category = (userId == null ? KEY_CATEGORY_ANONYMOUS : KEY_CATEGORY_AUTH); //비회원(바로가입)/회원
        OnekmAPI.getAppTermsInfo(requestId, new MalangCallback<AppTerms>() {
            @Override
            public void onResponse(AppTerms response) {
                try {
                    setProperty(activity, category, response.mJsonObject);

                    // Only anonymous users go to the agreement screen, and only when any of TOS,
                    // privacy or location is not agreed; its result returns with
                    // REQUSET_CODE_TERMS_AGREE.
                    if(KEY_CATEGORY_ANONYMOUS.equals(category) && (response.isTos() == false || response.isPrivacy() == false || response.isLocation() == false)) {
                        Intent intent = new Intent(activity, AppTermsActivity.class);
                        intent.putExtra("INTENT_STRING_CATEGORY", KEY_CATEGORY_ANONYMOUS);
                        activity.startActivityForResult(intent, REQUSET_CODE_TERMS_AGREE);
                    }

                    //마케팅 정보가 등록되지 않은 고객은 팝업을 통해 등록을 제안한다.
                    else if(response.isMarketing() == false && isShowPushDialog(activity, category)) {
                        // Through short-circuit evaluation, isShowPushDialog runs and writes its
                        // stamp only for users without marketing consent. The current night-push
                        // state decides whether the checkbox is shown.
                        AppTermsPushDialog appTermsPushDialog = new AppTermsPushDialog(activity, response.isNightPush(), new AppTermsPushDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(AppTermsPushDialog dialog, boolean isNightPush, boolean isClickPositive) {
                                // Both buttons send an update: the required items and age are sent
                                // as agreed, marketing follows the button pressed, and night push
                                // follows the checkbox.
                                OnekmAPI.setAppTermsInfo(requestId, true, true, true, isClickPositive, isNightPush, true, new MalangCallback<AppTerms>() {
                                    @Override
                                    public void onResponse(AppTerms terms) {
                                        try {
                                            setProperty(activity, category, terms.mJsonObject);//Terms 앱 정보 저장

                                            if(terms.isMarketing()) { //마케팅 동의 한 경우
                                                String completeNoti = activity.getString(R.string.app_marketing_push_dialog_complete_noti);
                                                // response still holds the state from before the
                                                // dialog, so the longer message appears only when
                                                // night push changes from off to on.
                                                if(response.isNightPush() == false && terms.isNightPush()) {    //야간마케팅을 새로 동의한 경우에만 표시
                                                    completeNoti = activity.getString(R.string.app_marketing_and_nightly_push_dialog_complete_noti);
                                                }

                                                // Appends the server's marketing created time,
                                                // formatted in the device time zone as
                                                // year-month-day hours:minutes:seconds.
                                                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                                Calendar calen = Calendar.getInstance();
                                                calen.setTimeInMillis(terms.createdMarketing());
                                                completeNoti += " (" + sd.format(calen.getTime()) + ")";
                                                Toast.makeText(activity, completeNoti, Toast.LENGTH_LONG).show();
                                            }

                                            Tapjoy.setPushNotificationDisabled(terms.isMarketing() == false);
                                        } catch(Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onException(int code, Exception e) {

                                    }
                                });
                            }
                        });
                        appTermsPushDialog.setCanceledOnTouchOutside(false);
                        appTermsPushDialog.show();
                    }

                    // Runs as soon as the dialog is shown, not after the user answers, so it
                    // reflects the fetched state; the dialog callback sets it again later.
                    Tapjoy.setPushNotificationDisabled(response.isMarketing() == false);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, Exception e) {
            }
        });
    }

    /**
     * Sends the choices returned by AppTermsActivity as intent extras keyed by the sub-term
     * constants. A missing extra counts as not agreed, and a null intent sends nothing. The
     * request has no callback, so the local cache is not refreshed here.
     */
    public static void updateTermsAndConditions(final Activity activity, String userId, Intent data) {
        try {
            String requestId = (userId == null ? getTempUserId(activity) : userId);
            if (data != null) {
                boolean tos = data.getBooleanExtra(KEY_0_SUB_TERMS_OF_USE, false);
                boolean privacy = data.getBooleanExtra(KEY_1_SUB_PRIVACY_AND_POLICY, false);
                boolean location = data.getBooleanExtra(KEY_2_SUB_LOCATION_SERVICE, false);
                boolean marketing = data.getBooleanExtra(KEY_3_SUB_MARKETING_RECEIVE, false);
                boolean night = data.getBooleanExtra(KEY_4_SUB_NIGHT_PUSH_RECEIVE, false);
                boolean age = data.getBooleanExtra(KEY_5_SUB_AGE, false);

                OnekmAPI.setAppTermsInfo(requestId, tos, privacy, location, marketing, night, age, null);
                Tapjoy.setPushNotificationDisabled(marketing == false);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fresh object parsed from the stored string, or an empty object when nothing is
     * stored or reading fails. Changes to it are not saved until it is passed to setProperty with
     * the same category.
     */
    public static JsonObject getProperty(Context context, String category) {
        JsonObject jsonObject = new JsonObject();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String json = preferences.getString(KEY_APP_TERMS_AND_CONDITIONS +  "_" + category, null);
            if(TextUtils.isEmpty(json) == false) {
                jsonObject = new Gson().fromJson(json, JsonObject.class);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Replaces the whole category entry with the object's JSON. commit writes synchronously, so a
     * getProperty call right after sees the new value.
     */
    public static void setProperty(Context context, String category, JsonObject jsonObject) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            String json = jsonObject.toString();

            editor.putString(KEY_APP_TERMS_AND_CONDITIONS +  "_" + category, json);
            editor.commit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
