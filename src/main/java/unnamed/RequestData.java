/*
 * Immutable view of one request. The method, url, headers and attributes are read from a
 * ScopeHolder at construction, while the coroutine context is taken from the owning client on each
 * call.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class RequestData implements RequestInfo {

    public final ClientCall client;
    public final RequestMethod method;
    public final RequestUrl url;
    public final RequestHeaders headers;
    public final RequestAttributes attributes;

    /**
     * Reads the four values from scopeHolder once; reassigning scopeHolder's fields later does not
     * change this object.
     */
    public RequestData(ClientCall client, ScopeHolder scopeHolder) {
        this.client = client;
        this.method = scopeHolder.method;
        this.url = scopeHolder.url;
        this.headers = scopeHolder.headers;
        this.attributes = scopeHolder.attributes;
    }

    @Override
    public final RequestAttributes getAttributes() {
        return attributes;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return client.getCoroutineContext();
    }

    @Override
    public final HeaderValues getHeaders() {
        return headers;
    }

    @Override
    public final RequestMethod getMethod() {
        return method;
    }

    @Override
    public final RequestUrl getUrl() {
        return url;
    }
}
