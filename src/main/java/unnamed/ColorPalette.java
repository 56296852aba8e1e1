/*
 * Builds one shared color pair at class load: a fixed ARGB color and that color at 0.4 alpha.
 */
package unnamed;

public abstract class ColorPalette {
    public static final ColorPair primaryColor;

    static {
        long color = ColorFactory.fromArgb(4282550004L);
        primaryColor = new ColorPair(color, ColorData.withAlpha(color, 0.4f));
    }
}
