package unnamed;

/**
 * Posts an API request: the builder gets the server address and the path, and the listener gets
 * the answer.
 */
public abstract class ApiRequest {

    public static void send(StringBuilder sb, String baseUrl, String path, RequestParams params, RequestCallback<?> listener) {
        sb.append(baseUrl);
        sb.append(path);
        HttpHelper.post(sb.toString(), params, listener);
    }
}
