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

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.connection.RealCall;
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
        binaryMediaType = MediaType.c("application/octet-stream");
        MediaType.c("application/json; charset=utf-8");
        mainHandler = new Handler(Looper.getMainLooper());

        // 自定义日志输出
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.d = HttpLoggingInterceptor.Level.NONE;

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.b(10L, TimeUnit.SECONDS);
        builder.y = _UtilJvmKt.b(10L, TimeUnit.SECONDS);
        builder.x = _UtilJvmKt.b(30L, TimeUnit.SECONDS);
        builder.c.add(logInterceptor);

        httpClient = new OkHttpClient(builder);
    }

    public static void sendGet(String url, RequestCallback requestCallback) {
        Request.Builder request = new Request.Builder();
        request.method("GET", null);
        request.e(url);
        if (!TextUtils.isEmpty(userAgent)) {
            request.a("user-agent", userAgent);
        }
        request.a("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        Request builtRequest = new Request(request);
        RealCall call = new RealCall(httpClient, builtRequest);
        FirebasePerfOkHttpClient.enqueue(call, new NotificationParams(requestCallback, (byte)25));
    }

    public static void sendPost(String url, RequestParams requestParams, RequestCallback requestCallback) {
        String session = AppPrefs.loadLoginInfo(application).session;
        if (!TextUtils.isEmpty(session)) {
            requestParams.put("_session", session);
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        Iterator iterator = ((EntrySetView) requestParams.members.entrySet()).iterator();
        while (((TreeEntryIterator) iterator).hasNext()) {
            Map.Entry entry = ((TreeNodeIterator) iterator).nextNode();
            try {
                formBuilder.a((String) entry.getKey(), ((ChatMessageData) entry.getValue()).getAsString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("POST", new FormBody(formBuilder.a, formBuilder.b));
        requestBuilder.e(url);
        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.a("user-agent", userAgent);
        }
        requestBuilder.a("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

        Request request = new Request(requestBuilder);
        FirebasePerfOkHttpClient.enqueue(new RealCall(httpClient, request),
                new NotificationParams(requestCallback, (byte)25));
    }
}
