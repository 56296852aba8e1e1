package unnamed;

/**
 * Gives the names it holds values under.
 */
public interface KeySource {
    java.util.Set getKeys();
}
