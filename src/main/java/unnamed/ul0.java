/*
 * Joins four or five strings in order, either onto a caller's builder (y) or into a new builder
 * (s), whose text k returns.
 */
package unnamed;

/** String building helpers. */
public final class ul0 {
    private ul0() {
    }

    public static void y(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /**
     * A null argument is appended as the text "null", as StringBuilder.append does.
     */
    public static StringBuilder s(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String k(String a, String b, String c, String d, String e) {
        return s(a, b, c, d, e).toString();
    }
}
