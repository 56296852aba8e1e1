/*
 * Pairs an executor with four task maps labelled pending, active, completed and failed. The class
 * only creates them empty and moves nothing between them. They are plain HashMaps, so callers
 * sharing an instance across threads must synchronize access themselves.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class TaskRegistry {
    public final Executor executor;
    public final HashMap pendingTasks = new HashMap();
    public final HashMap activeTasks = new HashMap();
    public final HashMap completedTasks = new HashMap();
    public final HashMap failedTasks = new HashMap();

    public TaskRegistry(Executor executor) {
        this.executor = executor;
    }
}
