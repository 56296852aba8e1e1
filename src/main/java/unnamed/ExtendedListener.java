/*
 * Extends BaseListener without adding members, giving a distinct type for the same contract.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
