package unnamed;

/** The parts of an HTTP request while it is being built. */
public final class ScopeHolder {
    public RequestMethod method = new RequestMethod("GET");
    public RequestUrl url;
    public RequestHeaders headers;
    public final RequestAttributes attributes = new RequestAttributes();
}
