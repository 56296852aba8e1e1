/*
 * Fixes the default at zero and builds an IntHolder with it during class initialization.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new IntHolder(DEFAULT_VALUE);
    }
}
