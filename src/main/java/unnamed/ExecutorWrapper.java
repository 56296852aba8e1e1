/*
 * Executor whose kind decides where a task runs. Kind 0 runs it on the executor reached through
 * ms.T().w.x, kind 1 runs it at once on the calling thread, and any other value runs it on the UI
 * thread through AppLovinSdkUtils.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {

    public final byte kind;

    public ExecutorWrapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                ms.T().w.x.execute(runnable);
                break;
            case 1:
                // Runs synchronously, so execute returns only after the task ends, and the task's
                // exceptions reach the caller.
                runnable.run();
                break;
            default:
                AppLovinSdkUtils.runOnUiThread(runnable);
                break;
        }
    }
}
