package unnamed;

/** Debug text for the call's log lines. */
public final class DebugUtils {
    private DebugUtils() {
    }

    /** The calling thread's name and id, as "@[name=main, id=1]". */
    public static String getThreadInfo() {
        Thread thread = Thread.currentThread();
        return "@[name=" + thread.getName() + ", id=" + thread.getId() + "]";
    }
}
