package unnamed;

/**
 * Told each analytics event, by name, with its parameters.
 */
public interface EventReceiver {
    void onEvent(android.os.Bundle bundle, String eventName);
}
