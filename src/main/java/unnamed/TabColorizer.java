package unnamed;

/**
 * Colour of the selection indicator drawn under a tab.
 */
public interface TabColorizer {
    int getIndicatorColor(int position);
}
