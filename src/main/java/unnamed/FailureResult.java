/*
 * Holds one Throwable as a failure value; the cause is stored without a null check.
 */
package unnamed;

public final class FailureResult {
  public final Throwable cause;

  public FailureResult(Throwable cause) {
    this.cause = cause;
  }
}
