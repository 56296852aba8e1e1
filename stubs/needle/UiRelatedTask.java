// Stand-in for needle.UiRelatedTask (the Needle threading library, not served by the registry):
// doWork() runs where the task is executed, then thenDoUiRelatedWork() runs on the main thread.
package needle;

import android.os.Handler;
import android.os.Looper;

public abstract class UiRelatedTask<Result> implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract Result doWork();

    protected abstract void thenDoUiRelatedWork(Result result);

    @Override
    public final void run() {
        final Result result = doWork();
        MAIN.post(() -> thenDoUiRelatedWork(result));
    }
}
