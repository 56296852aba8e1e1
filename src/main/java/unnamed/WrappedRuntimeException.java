package unnamed;

/**
 * Wrap a {@link Throwable} in a {@link RuntimeException}.
 */
public final class WrappedRuntimeException extends RuntimeException {

    /**
     * The cause stays available through getCause().
     */
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }

}
