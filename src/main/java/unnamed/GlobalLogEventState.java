package unnamed;

/**
 * The time window a SessionInfo's counts cover: from the last metrics upload (start) to the moment
 * they were read (end), both in milliseconds.
 */
public final class GlobalLogEventState {
    public final long startMs;
    public final long endMs;

    public GlobalLogEventState(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
