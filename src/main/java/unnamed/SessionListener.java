package unnamed;

/**
 * Told of a media session's events: the window index, the period and the event's code.
 */
public interface SessionListener {
    void onSessionEvent(int windowIndex, Object periodId, int code);
}
