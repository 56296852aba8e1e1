package unnamed;

/**
 * Told when an ad has loaded.
 */
public interface AdLoadedListener {
    void onAdLoaded();
}
