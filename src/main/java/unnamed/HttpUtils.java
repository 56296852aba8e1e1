/*
 * Sends asynchronous GET and form-encoded POST requests through one shared OkHttp client built in
 * the static block. Both requests carry an Accept-Language header and, when userAgent is set, a
 * user-agent header. Each call is queued through the Firebase Performance wrapper, with the
 * caller's RequestCallback wrapped in NotificationParams. POST also reads the stored login session
 * through application and adds it to the form.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import emotion.onekm.OnekmApplication;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpUtils {
    public static OnekmApplication application;

    public static final OkHttpClient httpClient;
    public static String userAgent;

    public static final MediaType binaryMediaType;

    public static final Handler mainHandler;

    static {
        new Gson();
        application = null;
        userAgent = null;
        binaryMediaType = MediaType.get("application/octet-stream");
        MediaType.get("application/json; charset=utf-8");
        mainHandler = new Handler(Looper.getMainLooper());

        // 自定义日志输出
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Each read and connect waits up to 10 seconds, and the whole call, redirects included, is
        // capped at 30 seconds.
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.callTimeout(30L, TimeUnit.SECONDS);
        builder.addInterceptor(logInterceptor);

        httpClient = builder.build();
    }

    public static void sendGet(String url, RequestCallback requestCallback) {
        Request.Builder request = new Request.Builder();
        request.method("GET", null);
        request.url(url);
        // userAgent starts null, so the header is only sent once something assigns a non-empty
        // value.
        if (!TextUtils.isEmpty(userAgent)) {
            request.addHeader("user-agent", userAgent);
        }
        // Built as language-country, for example "en-US".
        request.addHeader("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        Request builtRequest = request.build();
        Call call = httpClient.newCall(builtRequest);
        // The call runs off the calling thread and the result reaches requestCallback through the
        // NotificationParams wrapper.
        FirebasePerfOkHttpClient.enqueue(call, new NotificationParams(requestCallback, (byte)25));
    }

    public static void sendPost(String url, RequestParams requestParams, RequestCallback requestCallback) {
        // application is left null by the static block, so it must be assigned before this lookup.
        String session = AppPrefs.loadLoginInfo(application).session;
        if (!TextUtils.isEmpty(session)) {
            // This writes into the caller's own RequestParams, so a reused params object keeps the
            // _session entry.
            requestParams.put("_session", session);
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        Iterator iterator = requestParams.members.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // A value that fails to convert is printed and skipped, and the rest of the form is
            // still sent.
            try {
                formBuilder.add((String) entry.getKey(), ((ChatMessageData) entry.getValue()).getAsString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("POST", formBuilder.build());
        requestBuilder.url(url);
        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.addHeader("user-agent", userAgent);
        }
        requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

        Request request = requestBuilder.build();
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request),
                new NotificationParams(requestCallback, (byte)25));
    }
}
