/*
 * Sends the app's login, sign-up, SMS-code, store-item and sign-out requests to the backend, and
 * turns the replies into stored session state and follow-up screens. Each provider method fills a
 * RequestParams with device details and posts it through HttpUtils. Every sign-in reply goes
 * through handleSignIn to successSignIn, and the sign-up variants call handleSignUp only when that
 * returned true. successSignIn parses the reply, maps server error codes to listener failure
 * codes, saves or clears the stored LoginInfo, and schedules delayed screens for ban, id change,
 * password, email and profile steps. All members are static, so callers share one global state.
 */
package emotion.onekm.model.login;

import emotion.onekm.utils.http.FileDownLoadHandler;
import emotion.onekm.utils.StickerUtils;

import emotion.onekm.utils.AnalyticsManager;

import emotion.onekm.utils.SharedPreferenceManager;

import emotion.onekm.define.GlobalVariable;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import emotion.onekm.R;
import emotion.onekm.model.alarm.AlarmApiManager;
import emotion.onekm.model.global.BanInfo;
import emotion.onekm.model.setting.SettingApiManager;
import emotion.onekm.model.sticker.StickerListInfo;
import emotion.onekm.model.store.ItemInfo;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.profile.activity.ProfileUpgradeActivity;
import emotion.onekm.ui.translate.AdditionalEmailActivity;
import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;
import emotion.onekm.ui.translate.ChangeIdActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import unnamed.PrefsRegistry;
import unnamed.AppUtil;
import unnamed.ChatMessageData;
import unnamed.ErrorResponse;
import unnamed.ErrorAlertable;
import unnamed.HttpUtils;
import unnamed.RequestCallback;
import unnamed.ContextCallback;
import unnamed.TextJoiner;
import unnamed.ErrorReporter2;
import unnamed.ChatRoomHelper;
import unnamed.AppState;
import com.quavotor.onekm.OnekmApiListener;
import unnamed.CallbackHelper;
import unnamed.JsonArray;
import unnamed.ResourceHolder;
import unnamed.ResourceUtils;
import unnamed.ProfileUpgradeRunnable;
import unnamed.AppPrefs;
import unnamed.RequestParams;
import unnamed.PathUtil;

public class AuthorizeApiManager
{

    private static String TAG = "AuthorizeApiManager";
    public static ArrayList<String> mDenyWordList = new ArrayList<>();

    /**
     * Opens ProfileUpgradeActivity at once through startProfileUpgrade, unlike registerProfile,
     * which waits one second and uses ProfileUpgradeRunnable.
     */
    public static void openProfileUpgrade(Context context)
    {
        startProfileUpgrade(context);
    }

    /**
     * Re-logs in with a stored user id and token through login.do. The reply goes to handleSignIn
     * with needBackup true. Any transport exception is reported as failure code -5 with an empty
     * message, whereas the other sign-in methods pass the callback's retry value through as the
     * code.
     */
    public static void autoSignIn(final Context context, String id, String passwd, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                handleSignIn(context, data, true, listener);
            }

            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(-5, "");
            }
        };

        // deviceType "2" seeds the parameter set, and the device model, OS release, app version
        // and device identifiers are added to it, as in the other sign-in requests.
        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("token", passwd);
        params.put("userId", id);
        // getSerialId is read twice; a null result is sent as an empty string, so the serialId key
        // is always present in the request.
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));

        // Here the token goes into the body under "token", and the URL is built by plain
        // concatenation rather than through ResourceUtils.putParam.
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/login.do", params, callback);

    }

    /**
     * Public entry point that delegates to downloadMissingStickers, which skips stickers
     * StickerUtils already reports as installed.
     */
    public static void syncStickers(Context context, ArrayList<StickerListInfo> sticker_install_infos)
    {
        downloadMissingStickers(context, sticker_install_infos);
    }

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Parses date with originFormat and reprints it with newFormat, both in the default locale.
     * Any parse failure is printed and yields "", so callers cannot tell a bad input from an empty
     * result. setUserCohort uses it to turn "yyyy-MM-dd'T'HH:mm:ss" text into the "yyyy,MM" form.
     */
    public static String changeDateFormat(String originFormat, String newFormat, String date)
    {
        SimpleDateFormat format1 = new SimpleDateFormat(originFormat, Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat(newFormat, Locale.getDefault());

        try
        {
            return format2.format(format1.parse(date));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return "";
    }

    private static void changeId(final Context context)
    {
        // new Handler() binds to the Looper of the calling thread, so this must run on a thread
        // that has one, such as the main thread that delivers the sign-in reply.
        final android.os.Handler handler = new android.os.Handler();

        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                // context must be an Activity, because the code after startActivity casts it to
                // apply the slide-in transition.
                Intent intent = new Intent(context, ChangeIdActivity.class);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
        };

        // The screen opens one second later, so successSignIn has already called
        // listener.onSuccess by the time ChangeIdActivity starts.
        handler.postDelayed(r, 1000);
    }


    /**
     * Returns true only when the whole success path in successSignIn ran. It returns false after a
     * failure has already been reported to listener, which is why the sign-up callbacks use the
     * result to decide whether to record a finished sign-up.
     */
    public static boolean handleSignIn(Context context, String data, boolean needBackup, OnekmApiListener listener)
    {
        return successSignIn(context, data, needBackup, listener);
    }



    /**
     * Whole days between two instants, ignoring direction: the millisecond difference is divided
     * by 86,400,000 and then made absolute.
     */
    public static int diffOfDate(Date begin, Date end)

    {
        long diff = end.getTime() - begin.getTime();

        // Integer division truncates before abs, for example -90,000,000 ms gives -1 and then 1,
        // and 172,800,000 ms gives 2. setUserCohort passes two midnight-aligned times, so a result
        // of 1 means consecutive calendar days.
        long diffDays = Math.abs(diff / (24 * 60 * 60 * 1000));

        TAG.getClass();
        TAG.getClass();
        return (int)diffDays;
    }


    /**
     * Public wrapper for successSignUp. method must be one of the "signin/finish/..." keys for the
     * analytics account type to be filled in.
     */
    public static void handleSignUp(Context context, String method)
    {
        successSignUp(context, method);
    }

    /**
     * Facebook login through login.do with method "facebook". The token is handed to
     * ResourceUtils.putParam together with params, and the builder it returns is extended with the
     * base URL and path to form the request URL.
     */
    public static void facebookSignIn(final Context context, String token, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                handleSignIn(context, data,true, listener);
            }

            @Override
            public void onException(int retry, Exception e1)
            {
                // A transport failure is passed on with the callback's retry value as the code and
                // an empty message.
                listener.onFailure(retry, "");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "facebook");

        HttpUtils.sendPost(ResourceUtils.putParam(params, "token", token).append(DefineUrlPath.BASE_API_URL).append("/user/login.do").toString(), params, callback);
    }

    /**
     * Registers a Facebook account through signin/sns.do. The reply goes through the same sign-in
     * handling, and the sign-up analytics and referrer steps run only when that sign-in succeeded.
     */
    public static void facebookSignUp(final Context context, String value, String email, boolean isCustomEmail, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onResponse(String data) {
                if(handleSignIn(context, data, true,listener))
                {
                    handleSignUp(context, "signin/finish/facebook");

                }

            }

            @Override
            public void onException(int i, Exception e) {
                listener.onFailure(i, "");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "facebook");
        params.put("token", value);
        params.put("email", email);
        // The event code is checked by a call with false and, when present, fetched again with
        // true for the value sent. A missing code is sent as an empty string.
        params.put("eventCode", ChatRoomHelper.getEventCode(AppUtil.application, false) != null ? ChatRoomHelper.getEventCode(AppUtil.application, true) : "");
        params.putBoolean("isCustomEmail", isCustomEmail);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", params, callback);

    }


    /**
     * Firebase login posting the account id, with the access token passed through
     * ResourceUtils.putParam. needBackup is false here, as in idSignIn and phoneNumberSignIn.
     */
    public static void firebaseAuthSignIn(final Context context, String id, String value, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                String tag = getTag();
                TAG.getClass();
                AuthorizeApiManager.handleSignIn(context, data, false, listener);
            }

            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(retry, "");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("id", id);
        HttpUtils.sendPost(ResourceUtils.putParam(params, "accessToken", value).append(DefineUrlPath.BASE_API_URL).append("/user/FirebaseAuth/login.do").toString(), params, callback);

    }


    /**
     * Firebase account creation through FirebaseAuth/signup.do. On a successful sign-in it is
     * recorded with the "signin/finish/onekm" key, so analytics report the account type "General".
     */
    public static void firebaseSignUp(final Context context, String value, String email, String identifier, String passwd, String checkedPasswd, boolean isCustomEmail, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                boolean flag = handleSignIn(context, data, true, listener);
                String tag = AuthorizeApiManager.getTag();
                Boolean.toString(flag);
                tag.getClass();
                if (flag)
                    handleSignUp(context, "signin/finish/onekm");
            }

            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(retry, "");
            }
        };

        // Starts from an empty RequestParams, so unlike the provider sign-ups, no deviceType or
        // appVersion is sent.
        RequestParams params = new RequestParams();
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("accessToken", value);
        params.put("email", email);
        params.put("id", identifier);
        params.put("password", passwd);
        params.put("confirmPassword", checkedPasswd);
        // Both event-code lookups here pass false, unlike the social sign-ups, which fetch the
        // sent value with true.
        params.put("eventCode", ChatRoomHelper.getEventCode(AppUtil.application, false) != null ? ChatRoomHelper.getEventCode(AppUtil.application, false) : "");
        params.putBoolean("isCustomEmail", isCustomEmail);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/FirebaseAuth/signup.do", params, callback);
    }

    /**
     * Builds a one-line, human-readable message from an error reply. It defaults to "Parsing
     * Error." when parseError yields nothing or the conversion fails.
     */
    public static String getErrorMessage(String data)
    {
        ErrorAlertable parser = new ErrorAlertable();
        String errorMessage = "Parsing Error.";

        ChatMessageData errorObj = parser.parseError(data);
        if (errorObj != null)
        {
            ErrorResponse err = (ErrorResponse) TextJoiner.convert(errorObj, ErrorResponse.class);
            if (err == null)
            {
                return errorMessage;
            }
            // Precedence: a non-empty description wins, then a non-empty dialog message. A dialog
            // with an empty message yields "", and a reply with neither yields "Unknown Error.".
            if (err.description != null && err.description.length() > 0)
            {
                errorMessage = err.description;
            }
            else if (err.dialog != null)
            {
                if (err.dialog.message != null && err.dialog.message.length() > 0)
                {
                    errorMessage = err.dialog.message;
                }
                else
                {
                    errorMessage = "";
                }
            }
            else
            {
                errorMessage = "Unknown Error.";
            }
        }
        // Newlines are flattened so the text fits a single-line alert, for example "Line1\nLine2"
        // becomes "Line1 Line2".
        errorMessage = errorMessage.replace("\n", " ");
        return errorMessage;
    }

    /**
     * Fetches store settings into GlobalVariable with no listener. Transport exceptions are
     * ignored, and unparsable replies leave the globals unchanged.
     */
    public static void getItemInfo()
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            public void onException(int i, Exception e)
            {
            }

            public void onResponse(String s)
            {
                ChatMessageData root = TextJoiner.parse(s);
                String s1 = getTag();
                TAG.getClass();
                if (root != null)
                {
                    ChatMessageData freeChat = root.asObject().get("freeDailyChat");
                    ChatMessageData itemPrice = root.asObject().get("chatPrice");
                    // Only positive values overwrite the globals, so a 0 or negative field keeps
                    // the previous free-chat count or chat price.
                    if (freeChat.asInt() > 0)
                        GlobalVariable.gFreeDailyChat = freeChat.asInt();
                    if (itemPrice.asInt() > 0)
                        GlobalVariable.gChatPrice = itemPrice.asInt();
                    root = root.asObject().get("storeItemList");
                    // The item list is replaced only when storeItemList is a JsonArray. In that
                    // case it is cleared first, so an empty array leaves gItemInfoList empty, and
                    // a missing field keeps the old list.
                    if (root != null && (root instanceof JsonArray))
                    {
                        JsonArray itemArray = root.asArray();
                        GlobalVariable.gItemInfoList.clear();
                        for (Object itemObj : itemArray.elements)
                        {
                            // Each element is converted to ItemInfo and appended in server order.
                            ItemInfo item = (ItemInfo) TextJoiner.convert((ChatMessageData) itemObj, ItemInfo.class);
                            GlobalVariable.gItemInfoList.add(item);
                            String s2 = getTag();
                            Integer.toString(item.price);
                            Long.toString(item.duration);
                            s2.getClass();
                        }

                        s1 = getTag();
                        Integer.toString(GlobalVariable.gItemInfoList.size());
                        s1.getClass();
                    }
                }
            }
        };
        RequestParams params = new RequestParams();
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/store/itemList.do", params, callback);
    }

    /**
     * Google login through login.do with method "googlev2", the token passed through
     * ResourceUtils.putParam as in facebookSignIn.
     */
    public static void googleSignIn(final Context context, String value, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                handleSignIn(context, data, true, listener);
            }

            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(retry, "");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "googlev2");
        HttpUtils.sendPost(ResourceUtils.putParam(params, "token", value).append(DefineUrlPath.BASE_API_URL).append("/user/login.do").toString(), params, callback);
    }

    /**
     * Google sign-up through signin/sns.do with method "googlev2". It is recorded with the
     * "signin/finish/google" key only when sign-in handling returned true.
     */
    public static void googleSignUp(final Context context, String value, String email, boolean isCustomEmail, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onResponse(String data) {
                if(handleSignIn(context, data, true,listener))
                {
                    handleSignUp(context, "signin/finish/google");

                }

            }

            @Override
            public void onException(int i, Exception e) {
                listener.onFailure(i, "");

            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "googlev2");
        params.put("token", value);
        params.put("email", email);
        params.put("eventCode", ChatRoomHelper.getEventCode(AppUtil.application, false) != null ? ChatRoomHelper.getEventCode(AppUtil.application, true) : "");
        params.putBoolean("isCustomEmail", isCustomEmail);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", params, callback);
    }

    /**
     * Plain id login with method "onekm". The arguments are sent as phoneNumber (passwd),
     * identifier (id) and passwd (method), so callers must pass them in that order. needBackup is
     * false.
     */
    public static void idSignIn(final Context context, String id, String method, String passwd, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                handleSignIn(context, data, false, listener);
            }

            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(retry, "");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("phoneNumber", passwd);
        params.put("identifier", id);
        params.put("passwd", method);
        params.put("method", "onekm");
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/login.do", params, callback);
    }


    /**
     * Kakao login through login.do with method "kakao", the token passed through
     * ResourceUtils.putParam.
     */
    public static void kakaoSignIn(final Context context, String token, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onResponse(String data) {
                handleSignIn(context, data, true,listener);
            }

            @Override
            public void onException(int i, Exception e) {
                listener.onFailure(i, "");

            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "kakao");

        HttpUtils.sendPost(ResourceUtils.putParam(params, "token", token).append(DefineUrlPath.BASE_API_URL).append("/user/login.do").toString(), params, callback);


    }

    /**
     * Kakao sign-up through signin/sns.do. The "signin/finish/kakao" key maps to the analytics
     * account type "kakaotalk".
     */
    public static void kakaoSignUp(final Context context, String value, String email, boolean isCustomEmail, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onResponse(String data) {
                if(handleSignIn(context, data, true,listener))
                {
                    handleSignUp(context, "signin/finish/kakao");

                }

            }

            @Override
            public void onException(int i, Exception e) {
                listener.onFailure(i, "");

            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "kakao");
        params.put("token", value);
        params.put("email", email);
        params.put("eventCode", ChatRoomHelper.getEventCode(AppUtil.application, false) != null ? ChatRoomHelper.getEventCode(AppUtil.application, true) : "");
        params.putBoolean("isCustomEmail", isCustomEmail);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", params, callback);


    }

    /**
     * Starts ProfileUpgradeActivity immediately with the given context, with no delay or
     * transition.
     */
    private static void startProfileUpgrade(Context context)
    {
        context.startActivity(new Intent(context, ProfileUpgradeActivity.class));
    }

    /**
     * Walks the list once and starts a download for each sticker not yet installed. An empty list
     * starts nothing.
     */
    private static void downloadMissingStickers(Context con, ArrayList<StickerListInfo> sticker_install_infos)
    {
        Iterator iter = sticker_install_infos.iterator();
        do
        {
            if (!iter.hasNext())
                break;


            StickerListInfo stickerInfo = (StickerListInfo) iter.next();
            // Download only stickers that are not installed yet
            if (!StickerUtils.chkSticker(con, stickerInfo.stickerId))
            {
                // Each missing sticker gets its own ResourceHolder build result and its own
                // FileDownLoadHandler, so downloads do not share handler state.
                ResourceHolder resourceHolder = new ResourceHolder(con, (byte) 2);
                AppUtil.downloadSticker(stickerInfo.stickerId, resourceHolder.build(), new FileDownLoadHandler());

            }
        } while (true);
    }


    /**
     * SMS-code login through login/phoneNumber.do. The phone number is sent under the "email" key,
     * alongside the SMS log id from requestAuthSms and the code the user typed.
     */
    public static void phoneNumberSignIn(final Context context, String phoneNumber, String logId, String authcode, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                String tag = getTag();
                TAG.getClass();
                AuthorizeApiManager.handleSignIn(context, data, false, listener);
            }

            @Override
            public void onException(int errorcode, Exception exception)
            {
                listener.onFailure(errorcode, "");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("email", phoneNumber);
        params.put("smsLogId", logId);
        params.put("code", authcode);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/login/phoneNumber.do", params, callback);
    }



    /**
     * Phone sign-up through signup/phone.do. The arguments are sent as smsLogId (second), code
     * (third), email (fourth), id (fifth), password (sixth) and confirmPassword (seventh), so
     * callers must keep this order.
     */
    public static void phoneNumberSignUp(final Context context, String phoneNumber, String authenticationCode, String smsLogId, String email, String password, String checkedpassword, String valuedPassword, boolean isCustomEmail, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                boolean flag = handleSignIn(context, data, true, listener);
                String tag = AuthorizeApiManager.getTag();
                Boolean.toString(flag);
                tag.getClass();
                if (flag)
                    handleSignUp(context, "signin/finish/onekm");
            }

            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(retry, "");
            }
        };

        RequestParams params = new RequestParams();
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("phoneNumber", phoneNumber);
        params.put("smsLogId", authenticationCode);
        params.put("code", smsLogId);
        params.put("email", email);
        params.put("id", password);
        params.put("password", checkedpassword);
        params.put("confirmPassword", valuedPassword);
        params.put("eventCode", ChatRoomHelper.getEventCode(AppUtil.application, false) != null ? ChatRoomHelper.getEventCode(AppUtil.application, true) : "");
        params.putBoolean("isCustomEmail", isCustomEmail);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/signup/phone.do", params, callback);
    }



    /**
     * Opens the screen that asks for a missing contact detail one second after sign-in. context
     * must be an Activity because of the transition cast.
     */
    public static void registerEmail(final Context context, final LoginInfo.LOGIN_METHOD method)
    {
        final android.os.Handler handler = new android.os.Handler();

        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                // "onekm" accounts are sent to the SMS screen. Every other method opens the email
                // screen with back_sign_out set to true.
                if (method == LoginInfo.LOGIN_METHOD.onekm)
                {
                    Intent intent = new Intent(context, AdditionalSmsActivity.class);
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                else
                {
                    Intent intent = new Intent(context, AdditionalEmailActivity.class);
                    intent.putExtra("back_sign_out", true);
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
            }
        };

        handler.postDelayed(r, 1000);

    }

    /**
     * Opens AdditionalPasswordActivity after one second, with back_sign_out set to true.
     * successSignIn calls it only for "onekm" accounts without a registered password.
     */
    private static void registerPassword(final Context context)
    {
        final android.os.Handler handler = new android.os.Handler();

        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                Intent intent = new Intent(context, AdditionalPasswordActivity.class);
                intent.putExtra("back_sign_out", true);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
        };

        handler.postDelayed(r, 1000);
    }

    /**
     * Posts ProfileUpgradeRunnable on a Handler bound to the calling thread, one second later.
     * successSignIn uses it when profileUpgraded is 0.
     */
    public static void registerProfile(final Context context)
    {
        final android.os.Handler handler = new android.os.Handler();
        Runnable r = new ProfileUpgradeRunnable(context, (byte) 1);
        handler.postDelayed(r, 1000);
    }

    /**
     * Requests an SMS authentication code. A parsable reply is converted to AuthSmsInfo and given
     * to onSuccess. Otherwise the listener gets -1 and the raw reply is shown through
     * CommonUiControl.
     */
    public static void requestAuthSms(final Context context, String phone, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(retry, "");
            }

            @Override
            public void onResponse(String data)
            {
                ChatMessageData obj = TextJoiner.parse(data);
                if (obj != null)
                {
                    AuthSmsInfo authSmsInfo = (AuthSmsInfo) TextJoiner.convert(obj, AuthSmsInfo.class);

                    listener.onSuccess(authSmsInfo);
                }
                else
                {
                    listener.onFailure(-1, "");
                    CommonUiControl.processErrorMessage(context, data);
                    return;
                }
            }
        };
        RequestParams params = CallbackHelper.paramsOf("phoneNumber", phone);
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));

        // The serialId, or "" when none is stored, goes through ResourceUtils.putParam, whose
        // returned builder forms the smsAuthCode.do URL.
        HttpUtils.sendPost(ResourceUtils.putParam(params, "serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application)).append(DefineUrlPath.BASE_API_URL).append("/user/send/smsAuthCode.do").toString(), params, callback);

    }

    /**
     * Reports the stored install referrer to the server once. Nothing happens when the
     * "install_referrer" value is null or empty.
     */
    public static void requestEventPoint(final Context context)
    {
        final String referrer = AppPrefs.getOtherString(context, "install_referrer");
        if (referrer != null && referrer.length() != 0)
        {
            android.os.Handler handler = new android.os.Handler();
            Runnable r = new Runnable() {
                public void run()
                {

                    RequestCallback<String> callback = new RequestCallback<String>()
                    {
                        // Exceptions are ignored, so the referrer stays stored and a later call to
                        // this method sends it again.
                        public void onException(int i, Exception exception)
                        {
                        }

                        public void onResponse(String data)
                        {
                            // An unparsable reply also keeps the referrer for a later attempt.
                            if (TextJoiner.parse(data) == null)
                            {
                                return;
                            }
                            else
                            {
                                // The referrer is reported only once
                                AppPrefs.putOtherString(context, "install_referrer", "");
                                return;
                            }

                        }
                    };
                    RequestParams params = CallbackHelper.paramsOf("referrer", referrer);
                    HttpUtils.sendPost(new StringBuilder().append(DefineUrlPath.BASE_API_URL).append("/referrerEvent/install.do").toString(), params, callback);
                }
            };

            // The request is sent one second later, from a Handler bound to the calling thread.
            handler.postDelayed(r, 1000);
        }
    }


    /**
     * Tracks a consecutive-login-day streak in preferences. It also parses the point and visit
     * counts from the LoginInfo.
     */
    private static void setUserCohort(final Context context, LoginInfo loginInfo)
    {
        // A non-numeric totalPointReceived or totalVisitCount throws NumberFormatException, which
        // is caught here and also skips the streak update below.
        try
        {
            String tag = TAG;
            String totalPointReceived = loginInfo.totalPointReceived;
            tag.getClass();
            int value = 0;
            if (loginInfo.totalPointReceived != null && loginInfo.totalPointReceived.length() > 0)
            {
                value = Integer.parseInt(loginInfo.totalPointReceived);
            }
            if (loginInfo.joinDatetime != null && loginInfo.joinDatetime.length() > 0)
            {
                String value2 = AuthorizeApiManager.changeDateFormat("yyyy-MM-dd'T'HH:mm:ss", "yyyy,MM", loginInfo.joinDatetime);
                String tag2 = TAG;
                value2.getClass();
            }
            if (loginInfo.totalVisitCount != null && loginInfo.totalVisitCount.length() > 0)
            {
                int value3 = Integer.parseInt(loginInfo.totalVisitCount);
            }

            // Both values come from the "OtherData" preferences in mode 0. A stored time of 0
            // means no earlier login has been recorded.
            long previousLoginTime =
                    (long) context.getSharedPreferences("OtherData", 0).getLong("last_login_time", 0L);
            int loginDayCount =
                    context.getSharedPreferences("OtherData", 0).getInt("login_day_count", 0);

            // On the first recorded login the streak starts at 1, and the current time becomes the
            // last login time.
            if (previousLoginTime == 0)
            {
                loginDayCount = 1;

                String tag3 = TAG;
                Integer.toString(loginDayCount);
                Long.toString(previousLoginTime);
                tag3.getClass();

                AppPrefs.putOtherInt(context, loginDayCount, "login_day_count");
                AppPrefs.putOtherLong(context, Calendar.getInstance().getTimeInMillis(), "last_login_time");
            }
            else
            {
                // Count consecutive login days: same day keeps the count, next day increments it, a gap resets it
                Calendar lastLoginCal  = Calendar.getInstance();
                lastLoginCal.setTimeInMillis(previousLoginTime);
                // Both calendars are truncated to local midnight, so only the calendar day counts.
                // A login at 23:00 and the next one at 08:00 the following day are 1 day apart,
                // not 0.
                lastLoginCal.set(Calendar.HOUR_OF_DAY, 0);
                lastLoginCal.set(Calendar.MINUTE, 0);
                lastLoginCal.set(Calendar.SECOND, 0);
                lastLoginCal.set(Calendar.MILLISECOND, 0);
                Calendar currentLoginCal  = Calendar.getInstance();
                currentLoginCal.set(Calendar.HOUR_OF_DAY, 0);
                currentLoginCal.set(Calendar.MINUTE, 0);
                currentLoginCal.set(Calendar.SECOND, 0);
                currentLoginCal.set(Calendar.MILLISECOND, 0);
                // Example: midnights 86,400,000 ms apart give 1 and the count grows, for example
                // from 4 to 5. Midnights 259,200,000 ms apart give 3 and the count resets to 1.
                int diffOfDate = diffOfDate(lastLoginCal.getTime(), currentLoginCal.getTime());

                String tag4 = TAG;
                Integer.toString(diffOfDate);
                tag4.getClass();
                // A second login on the same day returns early, leaving both the count and
                // last_login_time unchanged.
                if (diffOfDate == 0)
                {
                    return;
                }
                else if (diffOfDate == 1)
                {
                    loginDayCount += 1;
                }
                else
                {
                    loginDayCount = 1;
                }
                String tag3 = TAG;
                Integer.toString(loginDayCount);
                Long.toString(previousLoginTime);
                tag3.getClass();
                // The count and the current time are written only when the day changed.
                AppPrefs.putOtherInt(context, loginDayCount, "login_day_count");
                AppPrefs.putOtherLong(context, Calendar.getInstance().getTimeInMillis(), "last_login_time");


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens BlockUserActivity one second later with the ban details as extras. banInfo must be
     * non-null, because its fields are read when the Runnable runs.
     */
    public static void showBlock(final Context context, final BanInfo banInfo)
    {
        android.os.Handler handler = new android.os.Handler();
        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {

                Intent intent = new Intent(context, BlockUserActivity.class);
                intent.putExtra("reason", banInfo.message);
                intent.putExtra("Id", banInfo.userId);
                intent.putExtra("BanId", banInfo.banId);
                intent.putExtra("reactivate_ban_count_message", banInfo.totalBanCountMessage);
                intent.putExtra("reactivate_ban_count", banInfo.totalBanCount);

                // Reactivation extras are added only when the ban carries a reactivateProduct, so
                // the activity must handle their absence.
                if (banInfo.reactivateProduct != null)
                {
                    intent.putExtra("reactivate_product_id", banInfo.reactivateProduct.productId);
                    intent.putExtra("reactivate_title", banInfo.reactivateProduct.title);
                    intent.putExtra("reactivate_price", banInfo.reactivateProduct.price);
                    intent.putExtra("reactivate_public_key", banInfo.reactivateProduct.publicKey);
                }

                context.startActivity(intent);
            }
        };

        handler.postDelayed(r, 1000);
    }


    /**
     * Posts logout.do and then clears local state at once. The local reset does not wait for, or
     * depend on, the server reply.
     */
    public static void signOut(Context context)
    {
        RequestParams params = new RequestParams();
        HttpUtils.sendPost(PathUtil.join(new StringBuilder(), DefineUrlPath.BASE_API_URL, "/user/logout.do"), params, new PrefsRegistry((byte) 17));

        AppPrefs.putOtherBoolean(context, "showSubsBannerDialog", false);
        // The app info is reset, and an empty LoginInfo replaces the stored one, so later reads
        // see no logged-in user.
        AppPrefs.resetAppInfo(context);
        AppPrefs.saveLoginInfo(context, new LoginInfo());
        // The online status is set to "N", the status is reset to 0, and event 10013 is fired
        // after the local session is cleared.
        AppUtil.updateOnlineStatus("N");
        ErrorReporter2.setStatus(0);
        ErrorReporter2.notifyEvent(10013);


    }

    /**
     * Decides the sign-in outcome from the raw reply. Every failure path calls listener.onFailure
     * exactly once and returns false. Failure codes: -8 expired login, -1 parse error, 2
     * LOGIN_NOTMATCHEDSNSID, -7 ban, -3 LOGIN_ID, -4 LOGIN_PASSWORD, -6 other error, 1 device
     * mismatch. needBackup is accepted but not read here.
     */
    private static boolean successSignIn(final Context context, String data, boolean needBackup, OnekmApiListener listener)
    {
        TAG.getClass();
        // Checked on the raw text before any parsing. An expired login clears the stored LoginInfo
        // and reports -8 with the extracted message.
        if (data.contains("EXPIREDLOGIN"))
        {
            AppPrefs.saveLoginInfo(context, new LoginInfo());
            listener.onFailure(-8, getErrorMessage(data));
            return false;
        }

        // A reply that is not a success object is parsed as an error, and its code selects the
        // failure value.
        ErrorAlertable parser = new ErrorAlertable();
        ChatMessageData object = parser.parseObject(data);
        if (object == null)
        {
            ChatMessageData errorObj = parser.parseError(data);
            if (errorObj == null)
            {
                listener.onFailure(-1, "Parsing Error.");
                return false;
            }
            ErrorResponse err = (ErrorResponse) TextJoiner.convert(errorObj, ErrorResponse.class);
            if (err == null)
            {
                listener.onFailure(-1, "Parsing Error.");
                return false;
            }
            else if ("LOGIN_NOTMATCHEDSNSID".equals(err.code))
            {
                listener.onFailure(2, "");
                return false;
            }
            else
            {
                String errorMessage = getErrorMessage(data);
                // A known code picks a specific failure value. Any other code gives -6 with the
                // server message, and a missing code gives -6 with "Unknown Error.".
                if (err.code != null)
                {
                    if (err.code.equals("USERBAN"))
                    {
                        // A ban in the error reply opens the block screen and reports -7 with an
                        // empty message.
                        showBlock(context, err.banInfo);
                        listener.onFailure(-7, "");
                        return false;
                    }
                    else if (err.code.equals("LOGIN_ID"))
                    {
                        listener.onFailure(-3, errorMessage);
                        return false;
                    }
                    else if (err.code.equals("LOGIN_PASSWORD"))
                    {
                        listener.onFailure(-4, errorMessage);
                        return false;
                    }
                    else
                    {
                        listener.onFailure(-6, errorMessage);
                        return false;
                    }
                }
                else
                {
                    listener.onFailure(-6, "Unknown Error.");
                    return false;
                }
            }

        }

        // From here on the reply is a success object, converted to LoginInfo.
        LoginInfo login = (LoginInfo) TextJoiner.convert(object, LoginInfo.class);

        String stringSerialId = login.serialId;
        String stringUniqueId = login.uniqueId;
        // Reject the login when the server's device identifiers differ from this device's
        if (!"pass123".equals(stringSerialId == null ? "" : stringUniqueId))
        {
            // A null serialId or uniqueId from the server, or a null local serialId, compares as
            // an empty string. Any mismatch clears the stored login and reports 1.
            String currentSerialId = SharedPreferenceManager.getSerialId(context);
            if (!(stringSerialId == null ? "" : stringSerialId).equals(currentSerialId == null ? "" : currentSerialId) || !(stringUniqueId == null ? "" : stringUniqueId).equals(ChatRoomHelper.getUniqueId(context)))
            {
                AppPrefs.saveLoginInfo(context, new LoginInfo());
                listener.onFailure(1, "");
                return false;
            }
        }
        // The login is saved before the ban check, so when -7 is reported for a banned account
        // below, its LoginInfo stays stored.
        AppPrefs.saveLoginInfo(context, login);

        // The push token stored under "pushID" in "PushData" is re-sent after every successful
        // sign-in. An empty value skips it.
        String pushID = context.getSharedPreferences("PushData", 0).getString("pushID", "");
        if (pushID.length() > 0)
            AppUtil.updatePushToken(context, pushID);

        SettingApiManager.getAlarmSettingData(context);

        // A ban counts only when banInfo has a non-empty banId. A present but empty banInfo does
        // not block the sign-in.
        if (login.banInfo != null && login.banInfo.banId != null && login.banInfo.banId.length() > 0)
        {
            showBlock(context, login.banInfo);
            listener.onFailure(-7, "");
            return false;
        }

        String tag = TAG;
        Boolean.toString(login.passwordRegistered);
        Boolean.toString(login.emailRegistered);
        Boolean.toString(login.phoneNumberVerified);
        Boolean.toString(login.changeId);
        tag.getClass();
        // "onekm" accounts get at most one prompt, in this order: id change, then password, then
        // email. Other methods are only prompted for a missing email. Each prompt opens one second
        // later.
        if (login.method == LoginInfo.LOGIN_METHOD.onekm)
        {
            if (login.changeId)
                changeId(context);
            else if (!login.passwordRegistered)
                registerPassword(context);
            else if (!login.emailRegistered)
                registerEmail(context, login.method);
        }
        else if (!login.emailRegistered)
        {
            registerEmail(context, login.method);
        }

        // onSuccess fires before the delayed prompt screens open and before the sticker, profile
        // and streak steps below run.
        listener.onSuccess(login);
        ErrorReporter2.notifyEvent(10015);

        // The cast throws ClassCastException for a non-Activity context, after onSuccess has
        // already been called.
        Activity activity = (Activity) context;
        // Refreshes the user's sticker list, with a ContextCallback wrapping the same context.
        AppUtil.getMyStickerList(new ContextCallback(context));

        // Only a profileUpgraded value of 0 schedules the profile screen, one second later.
        if (login.profileUpgraded == 0)
            registerProfile(context);

        setUserCohort(context, login);

        // true is the signal the sign-up callbacks wait for before calling handleSignUp.
        return true;
    }

    /**
     * Runs once a sign-up's sign-in has succeeded. It sends the install referrer, resets the
     * review state, logs the sign-up end with the account type, and marks DONE_SIGN_UP.
     */
    private static void successSignUp(Context context, String method)
    {
        requestEventPoint(context);
        AlarmApiManager.resetReviewDone(context);
        String accountType;

        // Maps the finish key to the analytics account type. Any other key logs an empty type.
        switch (method)
        {
            case "signin/finish/facebook":
                accountType = "Facebook";
                break;
            case "signin/finish/google":
                accountType = "GooglePlus";
                break;
            case "signin/finish/twitter":
                accountType = "Twitter";
                break;
            case "signin/finish/kakao":
                accountType = "kakaotalk";
                break;
            case "signin/finish/onekm":
                accountType = "General";
                break;
            default:
                accountType = "";
                break;
        }

        AnalyticsManager.logEvent(context, "Signup", "End", accountType, null);

        AppPrefs.putOtherBoolean(context, "DONE_SIGN_UP", true);
        // When a sub-tab was recorded before sign-up, an extra event logs that sub-tab.
        if (GlobalVariable.gSignBeforeSubTab.length() > 0)
        {
            String tag = TAG;
            Integer.toString(GlobalVariable.sMainFragmentIndex);
            tag.getClass();
            AnalyticsManager.logEvent(context, "Signup", "before", "subTab", GlobalVariable.gSignBeforeSubTab);
        }
    }

    /**
     * Twitter login through login.do with method "twitter", the token passed through
     * ResourceUtils.putParam.
     */
    public static void twitterSignIn(final Context context, String token, final OnekmApiListener listener)
    {
        RequestCallback<String> callback = new RequestCallback<String>()
        {
            @Override
            public void onResponse(String data)
            {
                handleSignIn(context, data, true, listener);

            }

            @Override
            public void onException(int retry, Exception e1)
            {
                listener.onFailure(retry, "");
            }
        };
        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "twitter");
        HttpUtils.sendPost(ResourceUtils.putParam(params, "token", token).append(DefineUrlPath.BASE_API_URL).append("/user/login.do").toString(), params, callback);
    }

    /**
     * Twitter sign-up through signin/sns.do. It is recorded with "signin/finish/twitter", which
     * maps to the analytics account type "Twitter", only when sign-in handling returned true.
     */
    public static void twitterSignUp(final Context context, String value, String email, boolean isCustomEmail, final OnekmApiListener listener)
    {


        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onResponse(String data) {
                if(handleSignIn(context, data, true,listener))
                {
                    handleSignUp(context, "signin/finish/twitter");
                }
            }

            @Override
            public void onException(int i, Exception e) {
                listener.onFailure(i, "");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("deviceType", "2");
        params.put("deviceModel", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", ChatRoomHelper.getAppVersion(AppUtil.application));
        params.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) == null ? "" : SharedPreferenceManager.getSerialId(AppUtil.application));
        params.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
        params.put("method", "twitter");
        params.put("token", value);
        params.put("email", email);
        params.put("eventCode", ChatRoomHelper.getEventCode(AppUtil.application, false) != null ? ChatRoomHelper.getEventCode(AppUtil.application, true) : "");
        params.putBoolean("isCustomEmail", isCustomEmail);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/signin/sns.do", params, callback);


    }
}
