package unnamed;

/**
 * A value of the player's state that can be kept in a Bundle (as ExoPlayer's Bundleable); the
 * app's own copies name the type only.
 */
public interface BundleConvertible {
}
