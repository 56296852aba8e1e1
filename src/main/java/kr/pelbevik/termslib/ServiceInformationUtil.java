package kr.pelbevik.termslib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class ServiceInformationUtil {

    public static final String KEY_TERMS_OF_USE_AGREE_DATE = "kr.pelbevik.termslib.KEY_TERMS_OF_USE_AGREE_DATE";
    public static final String KEY_PRIVACY_POLICY_AGREE_DATE = "kr.pelbevik.termslib.KEY_PRIVACY_POLICY_AGREE_DATE";
    public static final String KEY_TERMS_OF_USE_OF_LOCATION_AGREE_DATE = "kr.pelbevik.termslib.KEY_TERMS_OF_USE_OF_LOCATION_AGREE_DATE";

    /**
     * 약관 전체 동의 여부
     *
     * @param context
     * @param termsOfUse            이용약관 동의 확인 여부
     * @param privacyPolicy         개인정보처리방침 동의 확인 여부
     * @param termsOfUseOfLocation  위치기반서비스 이용약관 동의 확인 여부
     *
     * @return
     */
    public static boolean isTermsAgreeAll(Context context, boolean termsOfUse, boolean privacyPolicy, boolean termsOfUseOfLocation) {

        if(termsOfUse && TextUtils.isEmpty(ServiceInformationUtil.getProperty(context, KEY_TERMS_OF_USE_AGREE_DATE, null))) { // 이용약관 동의
            return false;
        }

        if(privacyPolicy && TextUtils.isEmpty(ServiceInformationUtil.getProperty(context, KEY_PRIVACY_POLICY_AGREE_DATE, null))) { // 개인정보처리방침 동의
            return false;
        }

        if(termsOfUseOfLocation && TextUtils.isEmpty(ServiceInformationUtil.getProperty(context, KEY_TERMS_OF_USE_OF_LOCATION_AGREE_DATE, null))) { // 위치기반서비스 이용약관 동의
            return false;
        }

        return true;
    }

    /**
     * 약관 동의 초기화 ( 동의 취소 )
     * @param context
     */
    public static void setTermsAgreeCancel(Context context) {

        // Storing null removes the key from SharedPreferences, so later reads return the default
        // value.
        ServiceInformationUtil.setProperty(context, ServiceInformationUtil.KEY_TERMS_OF_USE_AGREE_DATE, null);
        ServiceInformationUtil.setProperty(context, ServiceInformationUtil.KEY_PRIVACY_POLICY_AGREE_DATE, null);
        ServiceInformationUtil.setProperty(context, ServiceInformationUtil.KEY_TERMS_OF_USE_OF_LOCATION_AGREE_DATE, null);

    }

    /**
     * 환경변수 값을 리턴한다.
     * @param context 반드시 context 주입 필요
     * @param key 조회하고자 하는 환경변수의 key값
     * @param defaultValue defaultValue 값이 없는 경우(초기)에 리턴한다.
     * @return
     */
    public static String getProperty(Context context, String key, String defaultValue) {
        // If reading throws, null is returned instead of defaultValue.
        String result = null;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 환경변수 값을 저장한다.
     * @param context 반드시 context 주입 필요
     * @param key 환경변수의 key값
     * @param value  String 값
     */
    public static void setProperty(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, value);
            // commit writes synchronously, on the calling thread. Its boolean result is ignored.
            editor.commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

}
