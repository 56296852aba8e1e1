package unnamed;

/**
 * Writes text as a JSON string literal.
 */
public final class StringQuoting {
    private StringQuoting() {
    }

    /**
     * Appends text in double quotes; quotes, backslashes and control characters are escaped, the
     * common ones in their short form (\n, \t ...) and the others as backslash-u and four hex
     * digits.
     */
    public static void appendQuoted(StringBuilder builder, String text) {
        builder.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': builder.append("\\\""); break;
                case '\\': builder.append("\\\\"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        builder.append(String.format("\\u%04x", (int) c));
                    } else {
                        builder.append(c);
                    }
            }
        }
        builder.append('"');
    }
}
