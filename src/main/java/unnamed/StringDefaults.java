package unnamed;

/**
 * Fallbacks for optional strings.
 */
public final class StringDefaults {
    private StringDefaults() {
    }

    /**
     * value itself, or fallback when value is null.
     */
    public static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
