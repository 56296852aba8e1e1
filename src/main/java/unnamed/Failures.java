package unnamed;

import kotlin.KotlinNothingValueException;

/**
 * Throws for states the code cannot go on from.
 */
public final class Failures {
    private Failures() {
    }

    /**
     * A required view or value is missing.
     */
    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Reached only after something that never returns, such as a collection that never ends.
     */
    public static void nothingValue() {
        throw new KotlinNothingValueException();
    }
}
