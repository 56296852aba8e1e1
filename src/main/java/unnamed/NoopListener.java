/*
 * Implements ListAction without adding any members of its own.
 */
package unnamed;

public final class NoopListener implements ListAction {
}
