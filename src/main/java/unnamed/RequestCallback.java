package unnamed;

/**
 * Result of an HTTP request: onResponse with the body (the response text for the app's API calls),
 * or onException with the status code (or a negative code when no response came) and the cause.
 */
public interface RequestCallback<T> {
    void onResponse(T response);

    void onException(int code, Exception exception);
}
