package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Values that travel with an HTTP request for the client's plugins, by key. */
public final class RequestAttributes {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
