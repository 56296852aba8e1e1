package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.velmeren.chat.ChatRoom;

import emotion.onekm.model.chat.ChatUserList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Device and chat room helpers: the ids sent at sign-up and login, which rooms are club rooms and
 * who the other member of a room is, and small text helpers of the sign-up screens.
 */
public abstract class ChatRoomHelper {

    /**
     * Users and clubs of the chat list rooms, from /talk/velmeren/list.do; null until the first
     * answer arrives.
     */
    public static ChatUserList userList;

    /** The device's Android id, compared with the one stored at sign-up when logging in. */
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The version name of the app, or "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The sign-up event code kept in the other preferences, or null when there is none. With
     * consume, the code is removed once read, so only one sign-up sends it.
     */
    public static String getEventCode(Context context, boolean consume) {
        String code = AppPrefs.getOtherString(context, "sign_up_event_code");
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (consume) {
            AppPrefs.putOtherString(context, "sign_up_event_code", "");
        }
        return code;
    }

    /**
     * Whether the logged-in member may write, comment or join: 0 once the profile is upgraded, 2
     * while it is a starter's (profileUpgraded 0), for which the callers show the upgrade dialog
     * (DialogManager.showDialog_upgrade).
     */
    public static int getState(Context context) {
        return AppPrefs.loadLoginInfo(context).profileUpgraded == 0 ? 2 : 0;
    }

    /** A club room's data names its club; a one-to-one room's does not. */
    public static boolean isClubRoom(ChatRoom room) {
        RequestParams data = room.getData();
        return data != null && data.members.containsKey("clubId");
    }

    /** The first member of the room who is not the logged-in user, or "" when there is none. */
    public static String partnerId(ChatRoom room) {
        String myId = AppPrefs.loadLoginInfo(HttpUtils.application).userId;
        for (String attendee : room.getAttendees()) {
            if (!TextUtils.equals(attendee, myId)) {
                return attendee;
            }
        }
        return "";
    }

    /**
     * "" when the password is 6 to 20 characters long, otherwise a code naming what is wrong.
     */
    public static String validatePassword(String password) {
        if (password.length() < 6) {
            return "SHORT";
        }
        if (password.length() > 20) {
            return "LONG";
        }
        return "";
    }

    /** The device language, such as "ko". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readAssetText(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            is.close();
        }
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The network as the comment screens check it before sending: 0 when connected, 2 when there
     * is no connection (they then show the connection dialog).
     */
    public static int getConnectionState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 0 : 2;
    }
}
