/*
 * Charset-decoding exception that carries caller-supplied text; the input length given to the
 * superclass is fixed at zero, and getMessage returns the stored text instead.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public final class CustomMalformedInputException extends MalformedInputException {
    public final String message;

    public CustomMalformedInputException(String str) {
        super(0);
        this.message = str;
    }

    @Override // java.nio.charset.MalformedInputException
    public final String getMessage() {
        return this.message;
    }
}
