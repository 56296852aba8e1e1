/*
 * Checked exception with only a message and a fixed serialization version.
 */
package unnamed;

public final class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    private static final long serialVersionUID = 1;
}
