/*
 * Maps element-kind indexes to case numbers 1 to 7 using fixed slots: 3, 4, 2, 5, 6, 0 and 1
 * receive 1 through 7 in that order. allKinds must return at least seven entries, since a shorter
 * array fails at class load.
 */
package unnamed;

public abstract class TypeSwitchMap {
    public static final int[] mapping = new int[ElementKind.allKinds().length];

    static {
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
