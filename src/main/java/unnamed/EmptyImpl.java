/*
 * Implements ListAction without adding any members of its own.
 */
package unnamed;

public final class EmptyImpl implements ListAction {
}
