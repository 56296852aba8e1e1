package unnamed;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * HttpUtils' client and form POST under the names AppUtil and the ping task use.
 */
public abstract class HttpHelper {
    public static final OkHttpClient client = HttpUtils.httpClient;

    /**
     * application/octet-stream, for uploaded files.
     */
    public static final MediaType fileMediaType = HttpUtils.binaryMediaType;

    /**
     * Posts params as a form, with the session when logged in; the response reaches callback.
     */
    public static void post(String url, RequestParams params, RequestCallback callback) {
        HttpUtils.sendPost(url, params, callback);
    }
}
