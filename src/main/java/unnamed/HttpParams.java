package unnamed;

/**
 * Form parameters of a request that sends none of its own; HttpHelper.post adds the session.
 */
public class HttpParams extends RequestParams {
}
