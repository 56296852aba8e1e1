/*
 * Immutable path segment holding one control point, with value equality on its two coordinates.
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
    public final float controlX;
    public final float controlY;

    public QuadToSegment(float controlX, float controlY) {
        super(1);
        this.controlX = controlX;
        this.controlY = controlY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuadToSegment)) return false;
        QuadToSegment that = (QuadToSegment) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal segments hash alike.
        if (Float.compare(this.controlX, that.controlX) != 0) return false;
        return Float.compare(this.controlY, that.controlY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two coordinate hashes with the multiplier 31, so swapping x and y normally
        // changes the hash.
        return Float.hashCode(controlX) * 31 + Float.hashCode(controlY);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReflectiveQuadTo(x=");
        builder.append(controlX);
        builder.append("");
        return FloatTextUtil.appendAndFinish(builder, controlY, ')');
    }
}
