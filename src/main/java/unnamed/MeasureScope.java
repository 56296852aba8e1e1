/*
 * Gives measuring code the layout direction, the maximum size as a long, and the density.
 */
package unnamed;

public interface MeasureScope {
    LayoutDirection getLayoutDirection();
    long getMaxSize();
    Density getDensity();
}
