package unnamed;

/**
 * A call to a mediation adapter failed; the cause is the adapter's failure (such as a
 * RemoteException across the binder).
 */
public final class AdapterCallException extends Exception {
    public AdapterCallException(Throwable cause) {
        super(cause);
    }
}
