package unnamed;

/**
 * The state record that a StateHolder keeps; the holder's ValueHolder is what it is compared by.
 */
public class StateValue {
}
