/*
 * Builds the message once in the constructor, quoting the unknown name, and getMessage returns
 * that field.
 */
package unnamed;

public final class UnknownFunctionException extends IllegalArgumentException {
    public final String message;

    public UnknownFunctionException(String expression, int position, int nameLength) {
        int length = expression.length();
        // The cut end is clamped to the length: text "a+foo(1)" with position 2 and nameLength 4
        // gives end 5, which quotes "foo".
        int end = (nameLength + position) - 1;
        this.message = "Unknown function or variable '" + expression.substring(position, length >= end ? end : length) + "' at pos " + position + " in expression '" + expression + "'";
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
