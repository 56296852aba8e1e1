/*
 * Exposes one shared NamedLogger registered under Ktor's DefaultRequest logger name.
 */
package unnamed;

public abstract class DefaultRequestLog {

    public static final NamedLogger LOGGER = NamedLoggerFactory.get("io.ktor.client.plugins.DefaultRequest");
}
