/*
 * Sends HTTP requests through one shared OkHttp client against a base URL set by init, and hands
 * results to an OkHttpCallback on the Android main thread. Each request method builds a Request
 * and adds an Authorization header once setHeaderAuthInfo has stored a credential; every method
 * except postMultipart also adds an Accept-Language header. It then enqueues the call through
 * Firebase Performance monitoring. The response callbacks read the body on the OkHttp worker
 * thread and post the outcome to a main-looper Handler. init must run before any request and
 * before setHeaderAuthInfo, because it resets the stored credential to null.
 */
package com.velmeren.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velmeren.http.callback.OkHttpCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil-TC";

    private static Context mContext;
    private static String mAppId;
    /**
     * Every request URL is mBaseUrl and the path joined by plain concatenation, so any separating
     * slash must be in one of the two strings.
     */
    private static String mBaseUrl;
    /**
     * Full Authorization header value; it stays null until setHeaderAuthInfo runs and init sets it
     * back to null, and while it is empty requests go out without the header.
     */
    private static String mCredential;

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Bound to the main looper, so every listener call runs on the UI thread no matter which
     * OkHttp worker thread finished the request.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private static final OkHttpClient mClient;

    static {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);

        // Built once and shared by all requests: 10 seconds to connect and to write, 30 seconds to
        // read, and no HTTP response cache; the logging interceptor is set to Level.NONE, so it
        // logs nothing.
        mClient = (new OkHttpClient()).newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .cache(null).build();
    }

    /**
     * Stores the app context, id and base URL, and drops any credential from an earlier session,
     * so setHeaderAuthInfo must be called again afterwards for authenticated requests.
     */
    public static void init(Context appContext, String appId, String baseUrl) {
        mContext = appContext;
        mAppId = appId;
        mBaseUrl = baseUrl;
        mCredential = null;
    }

    public static void setHeaderAuthInfo(String serial, String nickname, String roomId) throws UnsupportedEncodingException {
        // Credentials.basic joins user and password with a colon and Base64-encodes them, so
        // serial "A1", nickname "bob" and room "7" give "Basic " followed by the encoding of
        // "A1|bob:7".
        mCredential = Credentials.basic(serial + '|' + nickname, roomId);
    }

    public static String getHeaderAuthInfo() {
        return mCredential;
    }

    public static void get(String url, OkHttpCallback<String> listener) {
        Request.Builder builder = new Request.Builder()
                .get()
                .url(mBaseUrl + url);

        // Sends the device locale as language and country joined by a dash, for example "en-US"
        // for English in the United States.
        builder.addHeader("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        if (!TextUtils.isEmpty(mCredential)) {
            builder.addHeader("Authorization", mCredential);
        }

        // Failures that produce no HTTP response, such as timeouts or refused connections, reach
        // the listener with code 0 and the IOException.
        FirebasePerfOkHttpClient.enqueue(mClient.newCall(builder.build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> listener.onException(0, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread because string() does blocking I/O;
                // only the finished text is posted to the main thread.
                String body = response.body().string();
                mHandler.post(() -> {
                    // isSuccessful covers status codes 200 to 299; any other status reaches
                    // onException with the HTTP code and a null exception, and the body text is
                    // dropped.
                    if (response.isSuccessful()) {
                        listener.onResponse(body);
                    } else {
                        listener.onException(response.code(), null);
                    }
                });
            }
        });
    }

    /**
     * Follows the same flow as get, sending the json string as the PUT body with the type
     * application/json; charset=utf-8.
     */
    public static void put(String url, String json, OkHttpCallback<String> listener) {

        Request.Builder builder = new Request.Builder()
                .put(RequestBody.create(JSON, json))
                .url(mBaseUrl + url);

        builder.addHeader("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        if (!TextUtils.isEmpty(mCredential)) {
            builder.addHeader("Authorization", mCredential);
        }

        FirebasePerfOkHttpClient.enqueue(mClient.newCall(builder.build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> listener.onException(0, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                mHandler.post(() -> {
                    if (response.isSuccessful()) {
                        listener.onResponse(body);
                    } else {
                        listener.onException(response.code(), null);
                    }
                });
            }
        });
    }

    /**
     * Works exactly like put except that the JSON body is sent with POST.
     */
    public static void postJson(String url, String json, OkHttpCallback<String> listener) {

        Request.Builder builder = new Request.Builder()
                .post(RequestBody.create(JSON, json))
                .url(mBaseUrl + url);

        builder.addHeader("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        if (!TextUtils.isEmpty(mCredential)) {
            builder.addHeader("Authorization", mCredential);
        }

        FirebasePerfOkHttpClient.enqueue(mClient.newCall(builder.build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> listener.onException(0, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                mHandler.post(() -> {
                    if (response.isSuccessful()) {
                        listener.onResponse(body);
                    } else {
                        listener.onException(response.code(), null);
                    }
                });
            }
        });
    }

    /**
     * Turns a JsonObject into an application/x-www-form-urlencoded POST in which each top-level
     * entry becomes one field.
     */
    public static void postForm(String url, JsonObject body, OkHttpCallback<String> listener) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            try {
                // getAsString only works for primitive values; nested objects, arrays and JSON
                // null throw here, so those fields are left out of the form and only a stack trace
                // is printed.
                builder.add(entry.getKey(), entry.getValue().getAsString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Request.Builder builder2 = new Request.Builder()
                .post(builder.build())
                .url(mBaseUrl + url);

        builder2.addHeader("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        if (!TextUtils.isEmpty(mCredential)) {
            builder2.addHeader("Authorization", mCredential);
        }

        FirebasePerfOkHttpClient.enqueue(mClient.newCall(builder2.build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> listener.onException(0, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                mHandler.post(() -> {
                    if (response.isSuccessful()) {
                        listener.onResponse(body);
                    } else {
                        listener.onException(response.code(), null);
                    }
                });
            }
        });
    }

    /**
     * Builds a multipart/form-data POST with text fields from jsonMap and file parts from fileMap;
     * either map may be null and is then skipped.
     */
    public static void postMultipart(String url, Map<String, String> jsonMap, Map<String, File> fileMap, OkHttpCallback<String> listener) {

        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //Map json文件
        if (jsonMap != null) {
            for (String key : jsonMap.keySet()) {
                multipartBody.addFormDataPart(key, jsonMap.get(key));
            }
        }

        //Map 文件格式（比如图片资源或音频资源）
        if (fileMap != null) {
            for (String key : fileMap.keySet()) {
                // Files that do not exist on disk are skipped without any notice; existing ones
                // are sent as application/octet-stream under their own file name.
                if (fileMap.get(key).exists()) {
                    multipartBody.addFormDataPart(key, fileMap.get(key).getName(), RequestBody.create(OCTET_STREAM, fileMap.get(key)));
                }
            }
        }

        RequestBody build = multipartBody.build();
        // Unlike the other request methods, this one adds no Accept-Language header.
        Request.Builder builder = new Request.Builder().url(mBaseUrl + url).post(build);
        if (!TextUtils.isEmpty(mCredential)) {
            builder.addHeader("Authorization", mCredential);
        }

        FirebasePerfOkHttpClient.enqueue(mClient.newCall(builder.build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> listener.onException(0, e));
            }

            @Override
            public void onResponse(Call call, Response r) throws IOException {
                final String response = r.body().string();
                // 回调切换到主线程执行
                mHandler.post(() -> {
                    if (r.isSuccessful()) {
                        listener.onResponse(response);
                    } else {
                        // For a status outside 200 to 299, this method, unlike the others, passes
                        // an Exception that carries the code instead of null.
                        listener.onException(r.code(), new Exception("response error code :" + r.code()));
                    }
                });
            }
        });
    }

}
