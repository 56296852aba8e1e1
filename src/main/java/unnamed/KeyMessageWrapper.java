/*
 * Wraps a Message2 key in a Message2Builder subclass for building.
 */
package unnamed;

public final class KeyMessageWrapper extends Message2Builder {
    public KeyMessageWrapper(Message2 key) {
        super(key);
    }
}
