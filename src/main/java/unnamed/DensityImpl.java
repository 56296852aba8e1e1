/*
 * Holds a screen density and a font scale as an immutable pair, exposed through the Density
 * interface, with value-based equality and a readable string form.
 */
package unnamed;

public final class DensityImpl implements Density {

    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DensityImpl)) {
            return false;
        }
        DensityImpl that = (DensityImpl) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode and keeps equals consistent with hashCode.
        if (Float.compare(density, that.density) != 0) {
            return false;
        }
        return Float.compare(fontScale, that.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(fontScale) + (Float.hashCode(density) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DensityImpl(density=");
        sb.append(density);
        sb.append(", fontScale=");
        return PathUtil.appendAndClose(sb, fontScale, ')');
    }
}
