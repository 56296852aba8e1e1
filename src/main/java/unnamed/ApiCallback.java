package unnamed;

/**
 * The listener of the app's API calls (AppUtil and its callers): onResponse with the response
 * text, or onException with the status code and the cause; a RequestCallback that HttpUtils
 * answers directly.
 */
public interface ApiCallback extends RequestCallback<Object> {
}
