/*
 * Immutable holder pairing a session state with a session context.
 */
package unnamed;

public final class SessionPair {
    public final SessionState primary;
    public final SessionContext secondary;

    public SessionPair(SessionState primary, SessionContext secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
