package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The headers of an HTTP request, by name. */
public final class RequestHeaders implements HeaderValues {
    public final Map<String, List<String>> values;

    public RequestHeaders(Map<String, List<String>> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
