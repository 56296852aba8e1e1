/*
 * Wraps a Throwable as a failure value; FAILURE is a shared instance, and the constructor rejects
 * a null cause with NullPointerException.
 */
package unnamed;

public final class FutureFailure {
    public static final FutureFailure FAILURE = new FutureFailure(new FutureFailureException("Failure occurred while trying to finish a future.", (byte) 0));
    public final Throwable cause;

    public FutureFailure(Throwable th) {
        th.getClass();
        this.cause = th;
    }
}
