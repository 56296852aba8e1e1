/*
 * Optional hooks that refuse to intercept or override unless an implementation supplies its own
 * answer.
 */
package unnamed;

public interface InteractionFilter {
    default boolean shouldIntercept(DiffResult diffResult) {
        return false;
    }

    default boolean shouldOverride(FormatHolder formatHolder) {
        return false;
    }
}
