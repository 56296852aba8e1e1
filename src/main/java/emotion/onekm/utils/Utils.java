package emotion.onekm.utils;

import android.content.Context;
import android.os.Build;

import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;

import unnamed.ChatRoomHelper;

/**
 * App-wide helpers that the requests and the club screens call: the user-agent of the app's own
 * HTTP requests and the profile check made before joining a club.
 */
public class Utils {

    /** "1km/<version> (Android <release>; <model>)", sent as the user-agent of OkHttpUtil's requests. */
    public static String getUserAgent(Context context) {
        return "1km/" + ChatRoomHelper.getAppVersion(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * 0 when the logged-in user may go on; 1 when the profile is not upgraded yet (the upgrade
     * screen is opened); 2 when the profile has no photo.
     */
    public static int chk_ProfileUpgrade(Context context) {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(context);
        if (loginInfo.profileUpgraded == 0) {
            AuthorizeApiManager.openProfileUpgrade(context);
            return 1;
        }
        if (!loginInfo.hasProfilePhoto) {
            return 2;
        }
        return 0;
    }
}
