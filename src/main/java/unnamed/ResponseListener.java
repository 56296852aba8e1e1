package unnamed;

/**
 * An API response listener: the same contract as {@link RequestCallback}, onResponse with the
 * response (its text for the app's API calls) or onException with the status code and cause.
 */
public interface ResponseListener extends RequestCallback<Object> {
}
