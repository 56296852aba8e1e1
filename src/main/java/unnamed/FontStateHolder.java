/*
 * Mutable holder pairing a long timestamp field with a DiffResult state.
 */
package unnamed;

public final class FontStateHolder extends CoreUtils {
    public long lastLoadedAt;
    public DiffResult fontState;
}
