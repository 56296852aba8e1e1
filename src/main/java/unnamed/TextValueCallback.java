package unnamed;

/**
 * Receives a looked-up text, such as an address from GeoTagger, to show.
 */
public interface TextValueCallback {
    void updateText(String text);
}
