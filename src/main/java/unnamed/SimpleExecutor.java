/*
 * Executor whose behaviour depends on mode. Mode 1 starts a new thread per task, mode 2 posts to
 * AppHandlers.mainHandler(), and mode 5 drops the task. Every other value runs the task on the
 * caller's thread, including DIRECT, RUN_THEN, INLINE and DEFAULT.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    public final byte mode;

    public static final SimpleExecutor DIRECT = new SimpleExecutor((byte) 0);
    public static final SimpleExecutor LIGHT = new SimpleExecutor((byte) 5);
    public static final SimpleExecutor RUN_THEN = new SimpleExecutor((byte) 6);
    public static final SimpleExecutor INLINE = new SimpleExecutor((byte) 7);
    public static final SimpleExecutor DEFAULT = new SimpleExecutor((byte) 8);

    public SimpleExecutor(byte mode) {
        this.mode = mode;
    }

    private final void discard(Runnable cmd) {
    }

    @Override
    public final void execute(Runnable cmd) {
        // In the inline cases, any exception from cmd reaches the caller of execute.
        switch (mode) {
            case 0:
            case 3:
            case 4:
            case 6:
            case 7:
            default:
                cmd.run();
                break;
            case 1:
                new Thread(cmd).start();
                break;
            case 2:
                AppHandlers.mainHandler().post(cmd);
                break;
            case 5:
                // drops the task without running it
                break;
        }
    }
}
