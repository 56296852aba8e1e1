/*
 * Drawing-scope interface whose abstract methods draw rectangles, paths, lines, images and
 * circles. Its static $default helpers fill in omitted arguments from a bit mask and then
 * delegate. Sizes and offsets are pairs of floats packed into one long: getSizePacked reads them
 * from the draw context, and subtractPacked combines two of them. The two a64 helpers take their
 * size from the scope held in a64.a.
 */
package unnamed;

public interface DrawScopeHelper extends tw1
{
    public default long getSizePacked()
    {return this.getDrawContext().u();}

    public default long getHalfSize()
    {
        return gha.f(this.getDrawContext().u());
    }

    public f54 getLayoutDirection();

    public lpb getDrawContext();

    public void drawRectBrush(long color, long offset, long size, float alpha, mla style, ia0 colorFilter, int blendMode);

    // Bits of mask mark the arguments that take their default value.
    public static void drawRectBrush$default(DrawScopeHelper scope, long color, long size, float alpha, ia0 colorFilter, int mask)
    {
        // The offset is always 0 and the style always qm2.i. Bit 4 gives the full scope size (size
        // minus the zero offset), bit 8 alpha 1.0, bit 0x20 no color filter, and bit 0x40 blend
        // mode 3, otherwise 0. Example: mask 0x0C draws at full size with alpha 1.0.
        scope.drawRectBrush(color, 0L, (mask & 4) != 0 ? subtractPacked(scope.getSizePacked(), 0L) : size, (mask & 8) != 0 ? 1.0F : alpha, qm2.i,
                (mask & 0x20) != 0 ? null : colorFilter, (mask & 0x40) != 0 ? 3 : 0);
    }

    public void drawPathWithBrush(pg path, qra brush, float alpha, mla style, int blendMode);

    public static void drawPathWithBrush$default(DrawScopeHelper scope, pg path, qra brush, float alpha, nj7 style, int mask)
    {
        // Bit 4 gives alpha 1.0, bit 8 style qm2.i and bit 0x20 blend mode 3. Without bit 0x20 the
        // mode is 0, never a value from the caller.
        scope.drawPathWithBrush(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? qm2.i : style, (mask & 0x20) != 0 ? 3 : 0);
    }

    public static void drawRoundRect$default(a64 scope, qra brush, long offset, long size, long radius, mla style, int mask)
    {
        // Bit 4 makes the shape run from start to the far edge. With a scope size of (100, 50) and
        // offset (10, 5), size becomes (90, 45). Alpha is fixed at 1.0 here.
        long start = (mask & 2) != 0 ? 0L : offset;
        scope.g(brush, start, (mask & 4) != 0 ? subtractPacked(scope.a.getSizePacked(), start) : size, radius, 1.0F, (mask & 0x20) != 0 ? qm2.i : style);
    }

    public static void drawBrushRect$default(a64 scope, qra brush, long offset, long size, float alpha, mla style, int mask)
    {
        // Offset and size follow the same rules as in drawRoundRect$default, with bit 8 for alpha
        // 1.0 and bit 0x10 for style qm2.i.
        long start = (mask & 2) != 0 ? 0L : offset;
        scope.f(brush, start, (mask & 4) != 0 ? subtractPacked(scope.a.getSizePacked(), start) : size, (mask & 8) != 0 ? 1.0F : alpha,
                (mask & 0x10) != 0 ? qm2.i : style);
    }

    public void drawRectFill(long color, long offset, long size, long radius, mla style);

    public void drawLineSegment(long color, float first, float second, long offset, long size, mla style);

    public static void drawLineSegment$default(DrawScopeHelper scope, long color, float first, float second, long offset, long size, mla style, int mask)
    {
        // Only bit 0x10 has an effect, resetting the offset to 0; every other argument passes
        // through unchanged.
        scope.drawLineSegment(color, first, second, (mask & 0x10) != 0 ? 0L : offset, size, style);
    }

    public void drawShape(ag image, long srcOffset, long srcSize, long dstSize, float alpha, ia0 colorFilter, int mode);

    public static void drawShape$default(DrawScopeHelper scope, ag image, long srcSize, long dstSize, float alpha, ia0 colorFilter, int mode, int mask)
    {
        // The source offset is always 0. Bit 0x10 draws at the source size, bit 0x20 uses alpha
        // 1.0 and bit 0x200 sets mode 1.
        scope.drawShape(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter,
                (mask & 0x200) != 0 ? 1 : mode);
    }

    public void drawShapeAt(ag image, long offset, mla style);

    public void drawCircleAt(float value, long color, long first, long second);

    public void scaleAround(float scale, long value, long pivot);

    public static void scaleAroundCenter(float scale, long value, DrawScopeHelper scope)
    {
        // getHalfSize() supplies the pivot.
        scope.scaleAround(scale, value, scope.getHalfSize());
    }

    // Subtracts two pairs of floats packed into the high and low 32 bits.
    public static long subtractPacked(long first, long second)
    {
        // The high word is x and the low word y. Example: (100f, 50f) minus (10f, 5f) gives (90f,
        // 45f).
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // y's bits are masked to 32 before the OR, so a set sign bit in y cannot spread into the x
        // half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
