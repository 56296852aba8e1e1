package unnamed;

import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.velmeren.user.User;

import java.util.concurrent.CountDownLatch;

/**
 * Reads the answer of the chat login (/users/login/token): keeps the session id, sets up the
 * MQTT connection named by it and connects, then hands the logged-in user on. An answer without
 * the session or the user's id is a failure (VelmeRenManager.EXCEPTION_INTERNAL_ERROR).
 */
public final class LoginResponseHandler implements NetworkResponseListener {
    public final String userId;
    public final String deviceId;
    public final String token;
    final NetworkResponseListener listener;

    public LoginResponseHandler(String userId, String deviceId, String token, NetworkResponseListener listener) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void onException(int code, Exception exception) {
        if (listener != null) {
            listener.onException(code, exception);
        }
    }

    @Override
    public void onResponse(Object body) {
        try {
            RequestParams result = VelmeRenConstants.getGson().fromJson((String) body, RequestParams.class);
            String sessionId = result.get("sessionId").getAsString();
            VelmeRenManager.setSessionId(sessionId);

            // The connection needs the mobile client ready; login goes on even if it failed.
            CountDownLatch ready = new CountDownLatch(1);
            AWSMobileClient.getInstance().initialize(VelmeRenManager.getContext(), new Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails details) {
                    ready.countDown();
                }

                @Override
                public void onError(Exception e) {
                    Log.e(VelmeRenManager.TAG, "onError: ", e);
                    ready.countDown();
                }
            });
            ready.await();

            AWSIotMqttManager manager = new AWSIotMqttManager(sessionId, VelmeRenManager.CUSTOMER_SPECIFIC_IOT_ENDPOINT);
            // -1: reconnect without a limit on attempts.
            manager.setMaxAutoReconnectAttempts(-1);
            VelmeRenManager.setMqttManager(manager);
            VelmeRenManager.connectMqtt();

            User user = new User();
            user.setUserId(result.getAsJsonObject("user").get("userId").getAsString());
            VelmeRenManager.setUser(user);
            if (listener != null) {
                listener.onResponse(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onException(VelmeRenManager.EXCEPTION_INTERNAL_ERROR, e);
            }
        }
    }
}
