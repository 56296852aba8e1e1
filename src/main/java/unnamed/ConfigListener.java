package unnamed;

/**
 * Told the rollouts of the activated remote config, as crash reports record them.
 */
public interface ConfigListener {
    void onRolloutsStateChanged(Object rolloutsState);
}
