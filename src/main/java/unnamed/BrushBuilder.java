/*
 * Contract for building b37 values, optionally with new alpha or colors.
 */
package unnamed;

public interface BrushBuilder
{
    public abstract b37 build();

    public abstract boolean isOpaque();

    public abstract b37 withAlpha(float alpha);

    public abstract b37 withColors(int[] colors);
}
