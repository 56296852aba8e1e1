package unnamed;

/**
 * StringBuilder shorthands.
 */
public abstract class BuilderUtil {

    /** Appends both parts and returns the builder's whole text. */
    public static String appendToString(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static StringBuilder appendAll(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }
}
