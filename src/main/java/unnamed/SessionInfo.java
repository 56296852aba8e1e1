/*
 * Bundles a log event state, an item list, session options and a name in final fields. The list is
 * stored as passed, so its contents can still change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInfo {
    public static final int ZERO;
    public final GlobalLogEventState source;
    public final List items;
    public final SessionOptions options;
    public final String name;

    static {
        ZERO = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public SessionInfo(GlobalLogEventState source, List items, SessionOptions options, String name) {
        this.source = source;
        this.items = items;
        this.options = options;
        this.name = name;
    }
}
