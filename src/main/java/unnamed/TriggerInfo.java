package unnamed;

/**
 * A condition that shows an in-app message: the analytics event that triggers it (an empty name
 * when it is not an event trigger).
 */
public final class TriggerInfo {
    /** An analytics event, by name. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Event event;

    public TriggerInfo(String eventName) {
        this.event = new Event(eventName == null ? "" : eventName);
    }

    public Event getEvent() {
        return event;
    }
}
