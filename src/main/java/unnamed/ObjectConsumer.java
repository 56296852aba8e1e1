package unnamed;

/**
 * Takes a value handed on to it.
 */
public interface ObjectConsumer {
    void accept(Object value);
}
