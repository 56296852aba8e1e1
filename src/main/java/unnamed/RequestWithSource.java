/*
 * BaseRequest carrying a source, a handler and a possibly null Integer tag; getSource and getTag
 * return the stored source and tag unchanged.
 */
package unnamed;

public final class RequestWithSource extends BaseRequest {

    public final RequestSource source;
    public final RequestHandler handler;
    public final Integer tag;

    /**
     * Constructs a new {@link RequestWithSource} for the given {@link RequestSource}.
     */
    public RequestWithSource(RequestSource source, RequestHandler handler, Integer tag) {
        this.source = source;
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public final SourceBase getSource() {
        return source;
    }

    @Override
    public final Integer getTag() {
        return tag;
    }
}
