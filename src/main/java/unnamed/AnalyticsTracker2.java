/*
 * Keeps one process-wide static list of profile-screen event listeners and fans each named event
 * out to them. register adds a listener once (a repeat, by equals, is ignored) and unregister
 * removes it; both lock on the class, the same lock track holds only while it copies the list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Named events of the profile screen: the photo picker's steps and the changes the profile
 * listens for. track hands an event to every registered listener, in the order they registered.
 */
public final class AnalyticsTracker2 {
    public static final String ADD_PHOTO_CHANGE = "ADD_PHOTO_CHANGE";
    public static final String POINT_CHANGE = "POINT_CHANGE";
    public static final String PROFILE_CHANGE = "PROFILE_CHANGE";
    public static final String TAKEN_PHOTO = "TAKEN_PHOTO";
    public static final String PICK_PHOTO = "PICK_PHOTO";
    public static final String SELFIE_PHOTO = "SELFIE_PHOTO";
    public static final String UPLOAD = "UPLOAD";
    public static final String RE_TAKE_PHOTO = "RE_TAKE_PHOTO";
    public static final String RE_SELECT = "RE_SELECT";

    public interface EventListener {
        void onEvent(String eventName, String eventParam);
    }

    private static final ArrayList<EventListener> listeners = new ArrayList<>();

    private AnalyticsTracker2() {
    }

    public static synchronized void register(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public static void track(String eventName) {
        track(eventName, "");
    }

    /**
     * The list is copied under the lock and the listeners are called outside it. A listener may
     * therefore register or unregister during onEvent without a ConcurrentModificationException,
     * and it sees the list as it stood when track began.
     */
    public static void track(String eventName, String eventParam) {
        ArrayList<EventListener> targets;
        synchronized (AnalyticsTracker2.class) {
            targets = new ArrayList<>(listeners);
        }
        for (EventListener listener : targets) {
            listener.onEvent(eventName, eventParam);
        }
    }
}
