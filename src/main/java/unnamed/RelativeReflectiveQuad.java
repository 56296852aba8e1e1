package unnamed;

/**
 * Immutable path segment that stores a relative dx, dy offset and passes 1 to PathSegment. Its
 * equality and hash use the same float values. toString prints, for example,
 * "RelativeReflectiveQuadTo(dx=1.0, dy=2.0)".
 */
public final class RelativeReflectiveQuad extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuad(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
     * Float.hashCode so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuad)) {
            return false;
        }
        RelativeReflectiveQuad other = (RelativeReflectiveQuad) obj;
        if (Float.compare(this.dx, other.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * hash(dx) + hash(dy), so swapping dx and dy normally changes
        // the hash.
        int i = Float.hashCode(this.dx);
        return i * 31 + Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RelativeReflectiveQuadTo(dx=");
        stringBuilder.append(this.dx);
        stringBuilder.append(", dy=");
        stringBuilder.append(this.dy);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
