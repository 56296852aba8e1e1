/*
 * A TextException for text that failed to parse, carrying only a message.
 */
package unnamed;

public final class TextParseException extends TextException {
    public TextParseException(String message) {
        super(message);
    }
}
