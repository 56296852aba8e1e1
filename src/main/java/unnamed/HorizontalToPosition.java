/*
 * A path segment holding one horizontal x offset, passing 3 to its base, with value equality.
 */
package unnamed;

public final class HorizontalToPosition extends PathSegment {

    public HorizontalToPosition(float x) {
        super(3);
        this.offset = x;
    }

    public final float offset;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalToPosition)) {
            return false;
        }
        HorizontalToPosition horizontalToPosition = (HorizontalToPosition) other;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.offset, horizontalToPosition.offset) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        // Renders as HorizontalTo(x=value).
        return PathUtil.appendAndClose(new StringBuilder("HorizontalTo(x="), this.offset, ')');
    }
}
