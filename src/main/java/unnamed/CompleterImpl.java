package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A ResultCompleter on a Play services task: source's task gets the result or the exception.
 */
public final class CompleterImpl implements ResultCompleter {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    @Override
    public void complete(Object result) {
        source.setResult(result);
    }

    @Override
    public void fail(Exception exception) {
        source.setException(exception);
    }
}
