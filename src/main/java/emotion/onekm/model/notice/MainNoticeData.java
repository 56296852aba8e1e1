package emotion.onekm.model.notice;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.text.TextUtils;

import java.util.Date;
import java.util.Locale;

import unnamed.qz6;
import unnamed.y04;

public class MainNoticeData {

    @qz6("startDate")
    public Date startDate;
    @qz6("endDate")
    public Date endDate;
    @qz6("imageUrl")
    public y04 imageUrl;

    /**
     * Maps the default locale to the key used in imageUrl. The language is lowercased, and Chinese
     * becomes "cn" for country CN and "tw" for any other country. It gives "en" when the language
     * is empty or when the lookup throws before the key is assigned.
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
     * Picks the URL for the current language key and falls back to "en". Any failure, such as
     * neither key being present, yields "".
     */
    private String getLocaleString(y04 urlList) {
        try {
            String lang = MainNoticeData.getLanguage();
            if (urlList.a.containsKey(lang)) {
                return urlList.n(MainNoticeData.getLanguage()).i();
            } else {
                return urlList.n("en").i();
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
