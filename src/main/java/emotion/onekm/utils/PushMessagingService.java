package emotion.onekm.utils;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.velmeren.chat.VelmeRenMessage;

import unnamed.AppUtil;
import unnamed.RequestParams;

/**
 * The app's push service: a new push token is kept as the push id (which the chat log-in sends)
 * and, for a member who is logged in, sent to the server; a pushed chat message (its "message", as
 * the chat server sends it) goes to the chat notifier.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferenceManager.savePushIdPreference(this, token);
        if (SharedPreferenceManager.loadLoginInfo(this).isLogin) {
            AppUtil.updatePushToken(this, token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = remoteMessage.getData().get("message");
        if (!TextUtils.isEmpty(message)) {
            new SendVelmeRenNotification(this).execute(new VelmeRenMessage(RequestParams.fromGson(JsonParser.parseString(message))));
        }
    }
}
