package unnamed;

import kotlin.coroutines.CoroutineContext;

/** An HTTP request as the client sends it: method, address, headers and attributes. */
public interface RequestInfo {
    RequestAttributes getAttributes();

    CoroutineContext getCoroutineContext();

    HeaderValues getHeaders();

    RequestMethod getMethod();

    RequestUrl getUrl();
}
