package unnamed;

/**
 * Result of a chat server call: the same contract as {@link RequestCallback}, with the parsed
 * response (a {@link RequestParams} once JsonResponseListener has read it) or the status code and
 * cause.
 */
public interface NetworkResponseListener extends RequestCallback<Object> {
}
