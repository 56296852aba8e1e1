/*
 * Static calls to the push-settings endpoints. getAlarmSettingData fetches the settings and stores
 * two of the four flags in the "PushData" preferences. getPushInfo returns the process-wide
 * GlobalVariable.gPushInfo cache or fills it through the same request, and updatePushInfo posts
 * all four flags and replaces the cache with the server's reply. Results arrive in a
 * RequestCallback, so listeners are told after the method returns, except when getPushInfo already
 * has a cached value.
 */
package emotion.onekm.model.setting;

import emotion.onekm.define.GlobalVariable;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppPrefs;
import unnamed.CallbackHelper;
import unnamed.ChatMessageData;
import unnamed.HttpUtils;
import unnamed.RequestCallback;
import unnamed.RequestParams;
import unnamed.TextJoiner;
import com.quavotor.onekm.OnekmApiListener;

public class SettingApiManager {
    private static String TAG = "SettingApiManager";

    public static void getAlarmSettingData(final Context context) {
        // With an empty stored session, no request is sent and nothing is reported to the caller.
        if (AppPrefs.loadLoginInfo(context).session.length() == 0) { return; }

        RequestCallback callback = new RequestCallback() {
            @Override
            public void onResponse(Object responseObject) {
                String response = (String) responseObject;
                ChatMessageData message = TextJoiner.parseJson(response);
                // An unparsable reply is dropped here without any message, whereas the other two
                // calls show an error.
                if (message == null) {
                    return;
                }

                PushInfo pushInfo = (PushInfo) TextJoiner.fromJson(message, PushInfo.class);
                // Mode 0 is Context.MODE_PRIVATE, and only the preview and alarm flags are saved,
                // not the two ad flags.
                SharedPreferences pref = context.getSharedPreferences("PushData", 0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("pushPreviewYn", pushInfo.pushPreviewYn);
                editor.putString("pushAlarmYn", pushInfo.pushAlarmYn);
                // commit writes synchronously, and its result is ignored.
                editor.commit();
            }

            @Override
            public void onException(int statusCode, Exception exception) {
            }
        };

        RequestParams params = new RequestParams();
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/alarm/user/pushInfo.do", params, callback);
    }

    /**
     * Reports GlobalVariable.gPushInfo when it is set; otherwise it fetches, caches, then reports.
     */
    public static void getPushInfo(final Context context, final OnekmApiListener listener) {
        PushInfo pushInfo = GlobalVariable.gPushInfo;

        // Without a cached value, each call sends its own request, and the cache is set only once
        // a reply has been parsed.
        if (pushInfo == null) {
            RequestCallback callback = new RequestCallback() {

                @Override
                public void onResponse(Object responseObject) {
                    String response = (String) responseObject;
                    ChatMessageData message = TextJoiner.parseJson(response);
                    if (message == null) {
                        // The error message is shown, and the listener gets no callback in this
                        // case.
                        CommonUiControl.processErrorMessage(context, response);
                        return;
                    }

                    PushInfo loadedPushInfo = (PushInfo) TextJoiner.fromJson(message, PushInfo.class);
                    GlobalVariable.gPushInfo = loadedPushInfo;
                    listener.onSuccess(loadedPushInfo);
                }

                @Override
                public void onException(int statusCode, Exception exception) {
                    // The listener receives the status code with an empty message, and the
                    // exception itself is not passed on.
                    listener.onFailure(statusCode,"");
                }
            };

            RequestParams params = new RequestParams();
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/alarm/user/pushInfo.do", params, callback);
        } else {
            // The cached path calls the listener synchronously, before this method returns.
            listener.onSuccess(pushInfo);
        }
    }

    /**
     * Sends all four flags; the reply replaces GlobalVariable.gPushInfo before the listener is told.
     */
    public static void updatePushInfo(final Context context, PushInfo info, final OnekmApiListener listener) {
        // The four values are read from info now, so changes made to info after this call are not
        // sent.
        final String pushPreviewYn = info.pushPreviewYn;
        final String pushAlarmYn = info.pushAlarmYn;
        final String pushAdYn = info.pushAdYn;
        final String eveningPushAdYn = info.eveningPushAdYn;

        RequestCallback callback = new RequestCallback() {
            @Override
            public void onResponse(Object responseObject) {
                String response = (String) responseObject;
                ChatMessageData message = TextJoiner.parseJson(response);
                if (message == null) {
                    CommonUiControl.processErrorMessage(context, response);
                    return;
                }

                PushInfo pushInfo = (PushInfo) TextJoiner.fromJson(message, PushInfo.class);
                // The cache changes only on a parsed reply, so after a failure it keeps its
                // previous value.
                GlobalVariable.gPushInfo = pushInfo;
                listener.onSuccess(pushInfo);
            }

            @Override
            public void onException(int statusCode, Exception exception) {
                listener.onFailure(statusCode,"");
            }
        };

        RequestParams params = CallbackHelper.paramsOf("pushPreviewYn", pushPreviewYn, "pushAlarmYn", pushAlarmYn);
        params.put("pushAdYn", pushAdYn);
        params.put("eveningPushAdYn", eveningPushAdYn);

        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/alarm/user/pushUpdate.do", params, callback);
    }
}
