package unnamed;

/**
 * Completes a pending result once: with the value a job gave, or with the exception it threw
 * (ActionRunnable tag 4 runs a Callable for one).
 */
public interface ResultCompleter {
    void complete(Object result);

    void fail(Exception exception);
}
