package unnamed;

/**
 * The settings a SessionHolder's session runs with, looked up by its type; the app reads none of
 * its own.
 */
public class SessionConfig {
}
