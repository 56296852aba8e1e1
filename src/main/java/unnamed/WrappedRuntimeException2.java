package unnamed;

public final class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(String str, Throwable exception) {
        super(str, exception);
    }

    public WrappedRuntimeException2(Throwable cause) {
        super(cause);
    }
}
