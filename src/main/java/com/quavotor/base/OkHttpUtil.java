/*
 * Provides static helpers that send HTTP GET, form POST and multipart POST requests through one
 * shared OkHttp client, with each call wrapped by Firebase Performance for tracing. Every request
 * is enqueued asynchronously, and every result or error is posted back to the main looper before
 * the MalangCallback is invoked, so listeners run on the UI thread. init must run before postForm,
 * which reads the login session through the stored Context, and before any request that should
 * carry the user-agent header. Errors reach listeners as onException with code 0 for transport or
 * read failures, or with the HTTP status for non-success responses.
 */
package com.quavotor.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavotor.base.callback.MalangCallback;

import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {
    private static String TAG = "OkHttpUtil";
    /**
     * Shared Gson instance; no method here reads it.
     */
    private final static Gson mGson = new Gson();
    private static Context mContext = null;
    private static String mUserAgent = null;
    private static MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Bound to the main looper so that the OkHttp worker threads can hand results to listeners on
     * the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * One client for all requests, so they share its connection pool and timeouts.
     */
    private final static OkHttpClient mClient;

    static {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        loggingInterceptor.level( HttpLoggingInterceptor.Level.NONE );
        // Connect and write time out after 10 seconds, reads after 30 seconds, and no response
        // cache is used.
        mClient = new OkHttpClient().newBuilder()
                .connectTimeout( 10, TimeUnit.SECONDS )
                .writeTimeout( 10, TimeUnit.SECONDS )
                .readTimeout( 30, TimeUnit.SECONDS )
                .addInterceptor( loggingInterceptor )
                .cache( null )
                .build();
    }

    /**
     * Until this runs, mUserAgent is null, so requests go out without a user-agent header, and
     * postForm passes a null Context to the preference loader.
     */
    public static void init(Context context){
        mContext = context;
        mUserAgent = Utils.getUserAgent( mContext);
    }

    public static void get(final String url, final MalangCallback<String> listener){
        Request.Builder builder = new Request.Builder().get().url( url );
        if( !TextUtils.isEmpty( mUserAgent )) {
            builder.addHeader( "user-agent", mUserAgent );
        }
        // Sends language and country joined by a hyphen, for example "en-US"; a locale with no
        // country gives "en-".
        builder.addHeader( "Accept-Language", Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry() );

        FirebasePerfOkHttpClient.enqueue( mClient.newCall( builder.build() ), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post( () -> {
                    // Code 0 marks a failure with no HTTP status, such as a timeout or a refused
                    // connection.
                    listener.onException( 0, e );
                } );
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String contents;
                try {
                    // The body is read here on the OkHttp thread because it cannot be read on the
                    // main thread, and it can be read only once.
                    contents = response.body().string();
                } catch( IOException e ) {
                    // A failed body read is reported like a transport failure, with code 0 and the
                    // exception.
                    onFailure( call, e );
                    return;
                }
                mHandler.post( () -> {
                    if( response.isSuccessful() ) {
                        listener.onResponse( contents );
                    }else {
                        // A non-2xx status passes the code with a null exception, and the body
                        // text is dropped.
                        listener.onException( response.code(), null );
                    }
                } );
            }
        } );
    }

    /**
     * Streams the response body into the file at tempPath, creating or overwriting it, and passes
     * that File to the listener.
     */
    public static void get(final String url, final String tempPath, final MalangCallback<File> listener){
        Request.Builder builder = new Request.Builder().get().url( url );
        if( !TextUtils.isEmpty( mUserAgent )) {
            builder.addHeader( "user-agent", mUserAgent );
        }
        builder.addHeader( "Accept-Language", Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry() );
        FirebasePerfOkHttpClient.enqueue( mClient.newCall( builder.build() ), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post( () -> {
                    listener.onException( 0, e );
                } );
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body is copied before the status is checked, so an error response's body is
                // also written to tempPath.
                File file = new File( tempPath );
                try( InputStream is = response.body().byteStream();
                     OutputStream os = new FileOutputStream( file ) ) {
                    byte data[] = new byte[1024];
                    int count;

                    // read returns -1 at end of stream, which ends the loop; copying goes in
                    // 1024-byte chunks.
                    while( (count = is.read( data )) > 0 ) {
                        os.write( data, 0, count );
                    }
                } catch( IOException e ) {
                    // A read or write error is posted as code 0, and the listener gets no File.
                    mHandler.post( () -> {
                        listener.onException( 0, e );
                    } );
                    return;
                }

                mHandler.post( () -> {
                    if( response.isSuccessful() ) {
                        listener.onResponse( file );
                    }else {
                        listener.onException( response.code(), null );
                    }
                } );
            }
        } );
    }

    /**
     * Adds "_session" to the caller's params object itself, so the same object passed again
     * already holds it.
     */
    public static void postForm(final String url, final JsonObject params, final MalangCallback<String> listener){
        // Needs init to have set mContext first.
        String session = SharedPreferenceManager.loadLoginInfo ( mContext ).session;
        if( !TextUtils.isEmpty( session )){
            params.addProperty( "_session", session );
        }

        FormBody.Builder formBuilder = new FormBody.Builder();

        for( Map.Entry<String, JsonElement> item : params.entrySet() ) {
            try{
                // getAsString turns a JSON primitive into text, for example the number 5 into "5";
                // nested objects, arrays and JSON null throw, and those entries are left out of
                // the form.
                formBuilder.add( item.getKey(), item.getValue().getAsString() );
            }catch( Exception e){
                e.printStackTrace();
            }
        }

        Request.Builder builder = new Request.Builder().post(formBuilder.build()).url( url );

        if( !TextUtils.isEmpty( mUserAgent )) {
            builder.addHeader( "user-agent", mUserAgent );
        }
        builder.addHeader( "Accept-Language", Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry() );
        FirebasePerfOkHttpClient.enqueue( mClient.newCall( builder.build() ), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post( () -> {
                    listener.onException( 0, e );
                } );
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String contents;
                try {
                    contents = response.body().string();
                } catch( IOException e ) {
                    // As in get, a body read error goes to the listener as code 0.
                    onFailure( call, e );
                    return;
                }
                mHandler.post( () -> {
                    if( response.isSuccessful() ) {
                        listener.onResponse( contents );
                    }else {
                        listener.onException( response.code(), null );
                    }
                } );

            }
        } );
    }


    /**
     * Unlike the other requests, this one sends no user-agent, Accept-Language or session field.
     */
    public static void postMultipart(final String url, final Map<String,String> fields,  final Map<String, File> files, final MalangCallback<String> listener) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String key;
        // Either map may be null, in which case that kind of part is left out.
        if(fields!=null){
            for(Iterator<String> it = fields.keySet().iterator(); it.hasNext();){
                key = it.next();
                builder.addFormDataPart(key, fields.get(key));
            }
        }
        if(files!=null){
            for(Iterator<String> it = files.keySet().iterator(); it.hasNext();){
                key = it.next();
                // Files that do not exist on disk are skipped without notice, so the request can
                // go out with fewer parts than requested.
                if( files.get(key).exists()) {
                    // Each file part uses its map key as the field name and its own file name,
                    // with type application/octet-stream.
                    builder.addFormDataPart( key, files.get( key ).getName(), RequestBody.create( OCTET_STREAM, files.get( key ) ) );
                }
            }
        }

        MultipartBody multipartBody = builder.build();
        Request.Builder request_builder = new Request.Builder().url( url ).post( multipartBody );
        FirebasePerfOkHttpClient.enqueue( mClient.newCall( request_builder.build() ), new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post( () -> {
                    listener.onException( 0, e );
                } );
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String contents;
                try {
                    contents = response.body().string();
                } catch( IOException e ) {
                    onFailure( call, e );
                    return;
                }
                mHandler.post( () -> {
                    if( response.isSuccessful() ) {
                        listener.onResponse( contents );
                    } else{
                        // Unlike get and postForm, a non-2xx status here comes with an Exception
                        // whose message holds the status code.
                        listener.onException( response.code(), new Exception( "response error code :" + response.code()) );
                    }
                } );

            }
        } );
    }
}
