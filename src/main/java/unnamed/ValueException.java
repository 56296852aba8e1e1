/*
 * Checked exception that carries only a message, passed to Exception.
 */
package unnamed;

public final class ValueException extends Exception {
    public ValueException(String m) {
        super(m);
    }
}
