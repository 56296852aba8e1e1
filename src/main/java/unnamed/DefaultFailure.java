/*
 * Concrete Failure that adds no state or behaviour of its own.
 */
package unnamed;

public final class DefaultFailure extends Failure {
}
