/*
 * Holds a notice's display window and a set of image URLs keyed by language code, and picks the
 * URL that matches the device locale. getImageUrl asks getLocaleString, which asks getLanguage for
 * the code and falls back to the "en" entry; any failure yields an empty string.
 */
package emotion.onekm.model.notice;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.text.TextUtils;

import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;
import unnamed.RequestParams;

public class MainNoticeData {

    @SerializedName("startDate")
    public Date startDate;
    @SerializedName("endDate")
    public Date endDate;
    @SerializedName("imageUrl")
    public RequestParams imageUrl;

    /**
     * Returns the lowercased default-locale language, or "en" when it is empty. Chinese splits by
     * country: zh_CN gives "cn", and zh_TW or zh_HK gives "tw". On an exception, the value reached
     * so far is returned.
     */
    private static String getLanguage() {
        Locale current = Locale.getDefault();
        String lang = "en";

        try {
            if (TextUtils.isEmpty(current.getLanguage())) {
                return lang;
            }

            lang = current.getLanguage().toLowerCase();
            if (lang.equalsIgnoreCase("zh")) {
                if (Locale.getDefault().getCountry().equalsIgnoreCase("cn")) {
                    lang = "cn";
                } else {
                    lang = "tw";
                }
            }

        } catch(Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return lang;
    }

    /**
     * When urlList is null or lacks both the locale key and "en", the exception is reported and ""
     * is returned.
     */
    private String getLocaleString(RequestParams urlList) {
        try {
            String lang = MainNoticeData.getLanguage();
            if (urlList.has(lang)) {
                return urlList.get(MainNoticeData.getLanguage()).getAsString();
            } else {
                return urlList.get("en").getAsString();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return "";
    }

    public String getImageUrl() {
        try {
            return getLocaleString(this.imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
