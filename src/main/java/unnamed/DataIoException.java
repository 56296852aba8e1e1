/*
 * IOException subtype whose two constructors pass the message, and optionally a cause, straight to
 * IOException.
 */
package unnamed;

import java.io.IOException;

public class DataIoException extends IOException {
    public DataIoException(String message) {
        super(message);
    }

    public DataIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
