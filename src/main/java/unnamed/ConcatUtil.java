package unnamed;

/**
 * String joining shorthands.
 */
public abstract class ConcatUtil {

    /** Puts the value into the params and returns a new, empty builder for the request URL. */
    public static StringBuilder putThenBuilder(RequestParams params, String key, String value) {
        params.put(key, value);
        return new StringBuilder();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
