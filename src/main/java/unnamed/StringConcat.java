package unnamed;

/**
 * String building in one call, for URLs, paths and messages.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /**
     * first followed by the text of second ("null" for null).
     */
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends every part to builder in order and returns the builder's whole text.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A new builder holding first then second, for callers that append more.
     */
    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String appendAllToString(StringBuilder builder, String... parts) {
        return appendAll(builder, parts);
    }
}
