package unnamed;

import android.content.Context;

import com.velmeren.http.OkHttpUtil;
import com.velmeren.http.callback.OkHttpCallback;

/**
 * VelmeRenManager's chat server client: paths are sent through the chat SDK's OkHttpUtil, and each
 * answer's text (or the failure) goes to the listener.
 */
public final class HttpClient {
    private HttpClient() {
    }

    /** Sets the application context, the app id and the server the paths are resolved against. */
    public static void init(Context context, String appId, String baseUrl) {
        OkHttpUtil.init(context.getApplicationContext(), appId, baseUrl);
    }

    public static void get(String path, NetworkResponseListener listener) {
        OkHttpUtil.get(path, relay(listener));
    }

    public static void post(String path, String json, NetworkResponseListener listener) {
        OkHttpUtil.postJson(path, json, relay(listener));
    }

    public static void put(String path, String json, NetworkResponseListener listener) {
        OkHttpUtil.put(path, json, relay(listener));
    }

    private static OkHttpCallback<String> relay(NetworkResponseListener listener) {
        return new OkHttpCallback<String>() {
            @Override
            public void onResponse(String result) {
                listener.onResponse(result);
            }

            @Override
            public void onException(int code, Exception e) {
                listener.onException(code, e);
            }
        };
    }
}
