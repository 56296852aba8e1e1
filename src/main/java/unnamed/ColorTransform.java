/*
 * Converts a packed color from one color space to another. The three-argument constructor chooses
 * the working source and destination spaces and an optional per-channel scale. convertColor reads
 * four values from the color, maps three of them through the working source space, scales them,
 * and passes them with the fourth value and destination to the working destination space. All
 * state is final and set once.
 */
package unnamed;

public class ColorTransform {

    public final ColorSpace destination;
    public final ColorSpace transformSource;
    public final ColorSpace transformDestination;
    /**
     * Per-channel multipliers used by convertColor; null means the three values are not scaled.
     */
    public final float[] transform;

    public ColorTransform(ColorSpace source, ColorSpace destination, int intent) {
        this(destination, toConnectionSpace(source), toConnectionSpace(destination),
                whitePointRatio(source, destination, intent));
    }

    // 12884901888L is the packed RGB color model
    private static ColorSpace toConnectionSpace(ColorSpace cs) {
        return ColorUtils.r(cs.b, 12884901888L) ? ColorSpaces.c(cs) : cs;
    }

    /**
     * Returns null unless n is 3 and exactly one of the two spaces passes the check. That space
     * must then be a ColorSpaceConnector, or the cast throws ClassCastException.
     */
    private static float[] whitePointRatio(ColorSpace source, ColorSpace destination, int n) {
        float[] whitePoint = ColorSpaces.g;
        if (n == 3) {
            final boolean sourceIsAdaptedILL = ColorUtils.r(source.b, 12884901888L);
            final boolean destinationIsAdaptedILL = ColorUtils.r(destination.b, 12884901888L);

            if ((sourceIsAdaptedILL && destinationIsAdaptedILL) ||
                    (!sourceIsAdaptedILL && !destinationIsAdaptedILL)) {
                return null;
            }

            float[] adaptedIlluminant;
            float[] invertedIlluminant;

            ColorSpaceConnector connector = (ColorSpaceConnector) (sourceIsAdaptedILL ? source : destination);
            WhitePoint srcWhitePoint = connector.d;

            adaptedIlluminant = sourceIsAdaptedILL ? srcWhitePoint.a() : whitePoint;
            invertedIlluminant = destinationIsAdaptedILL ? srcWhitePoint.a() : whitePoint;

            // Source side over destination side, component by component: for example, {2, 4, 8}
            // over {4, 4, 4} gives {0.5, 1, 2}.
            return new float[]{
                    adaptedIlluminant[0] / invertedIlluminant[0],
                    adaptedIlluminant[1] / invertedIlluminant[1],
                    adaptedIlluminant[2] / invertedIlluminant[2],
            };
        }

        return null;
    }

    public long convertColor(long color) {
        float x = ColorData.g(color);
        float y = ColorData.f(color);
        float z = ColorData.d(color);
        float a = ColorData.c(color);

        final ColorSpace cs = this.transformSource;
        long xy = cs.d(x, y, z);
        // The long from d holds two float bit patterns, the first value in the high 32 bits and
        // the second in the low 32 bits.
        float tx = Float.intBitsToFloat((int) (xy >> 32));
        float ty = Float.intBitsToFloat((int) (xy & 0xffff_ffff));
        float tz = cs.e(x, y, z);

        final float[] ratio = transform;
        if (ratio != null) {
            tx *= ratio[0];
            ty *= ratio[1];
            tz *= ratio[2];
        }
        return this.transformDestination.f(tx, ty, tz, a, this.destination);
    }

    public ColorTransform(ColorSpace destination, ColorSpace transformSource, ColorSpace transformDestination, float[] transform) {
        this.destination = destination;
        this.transformSource = transformSource;
        this.transformDestination = transformDestination;
        this.transform = transform;
    }
}
