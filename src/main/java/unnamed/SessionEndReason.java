/*
 * Distinguishes the two listed ways a session ends, BACKGROUND and END_SESSION.
 */
package unnamed;

public enum SessionEndReason {
    BACKGROUND,
    END_SESSION
}
