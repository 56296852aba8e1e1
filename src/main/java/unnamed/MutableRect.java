/*
 * Mutable float rectangle given by its left, top, right and bottom edges, all starting at 0, so a
 * new instance is empty. intersect clips it in place, translate shifts it by a packed offset, and
 * isEmpty reports whether any area is left.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    /**
     * Shrinks the rectangle to its overlap with the given edges; with no overlap the edges cross
     * and isEmpty becomes true. For example, (0,0,10,10) intersected with (20,0,30,10) gives left
     * 20 and right 10.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    // The offset packs x in the high 32 bits and y in the low 32 bits.
    public final void translate(long j) {
        // The two halves are reinterpreted as float bit patterns, not converted numerically.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += intBitsToFloat;
        this.top += intBitsToFloat2;
        this.right += intBitsToFloat;
        this.bottom += intBitsToFloat2;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + FloatFormat.format(left) + ", " + FloatFormat.format(top) + ", " + FloatFormat.format(right) + ", " + FloatFormat.format(bottom) + ")";
    }
}
