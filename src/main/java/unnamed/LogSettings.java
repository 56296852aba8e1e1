/*
 * Immutable holder pairing a log Level with a set of loggers and an h4a filter; all three fields
 * are set once in the constructor, and the set is stored as passed, not copied.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogSettings {
    public final Level level;
    public final Set loggers;
    public final h4a filter;

    public LogSettings(Level level, Set loggers, h4a filter) {
        this.level = level;
        this.loggers = loggers;
        this.filter = filter;
    }
}
