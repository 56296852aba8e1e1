package unnamed;

/**
 * Scores how well a value fits: 1 for a match, 0 for none.
 */
public interface ActionHandler {
    int matches(Object value);
}
