package unnamed;

/**
 * An observable state holder that screens read and write through value (Compose's mutable state as
 * its callers use it).
 */
public interface StateRef<T> {
    T getValue();

    void setValue(T value);
}
