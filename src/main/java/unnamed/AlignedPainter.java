/*
 * Places content into a BoundedViewport at a position measured from the viewport's center. Each
 * entry point packs x into the high 32 bits and y into the low 32 bits of a long. It then calls
 * applyClip, reads viewport.center, adds the two with IntOffsets.add and hands the sum to
 * viewport.place with a float and an optional layer block. placeWithStyle and placeMirrored flip x
 * when the layout is not left-to-right and the width is nonzero. applyClip always runs before
 * place, so the clip flag is forwarded before the content is placed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AlignedPainter implements UnitScope {

    /**
     * Clip state that applyClip pushes to the viewport, but only when the viewport is a
     * BoolCallback.
     */
    public boolean clipped;

    public static void placeAt(final AlignedPainter alignedPainter, final BoundedViewport viewport, final int x, final int y) {
        alignedPainter.placeWithAlpha(viewport, x, y, 0.0f);
    }

    public static void placeWithLayer(final AlignedPainter alignedPainter, final BoundedViewport viewport, final Function1 function1) {
        alignedPainter.applyClip(viewport);
        final long anchor = viewport.center;
        // A zero offset is added, so the content lands exactly at viewport.center with the
        // caller's block.
        viewport.place(IntOffsets.add(0L, anchor), 0.0f, function1);
    }

    public static void placeWithStyle(final AlignedPainter alignedPainter, final BoundedViewport viewport, final int x2, final int y2) {
        final int defaultFlags = PlacementFlags.DEFAULT;
        final DefaultLayerBlock p = DefaultLayerBlock.INSTANCE;
        // y is masked to 32 bits so a negative y does not fill the x half with sign bits; e.g.
        // x=3, y=-1 packs to 0x00000003FFFFFFFF.
        final long x3 = (long) x2 << 32 | y2 & 0xFFFFFFFFL;
        // Mirror the horizontal position for right-to-left layouts
        if (alignedPainter.getLayoutDirection() != DirectionMode.Ltr && alignedPainter.getWidth() != 0) {
            // The mirrored x is width minus viewport.x minus x, and y is kept; e.g. width 100,
            // viewport.x 20 and x 10 give x 70.
            final long x4 = (long)(alignedPainter.getWidth() - viewport.x - (int)(x3 >> 32)) << 32 | ((int)(x3 & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            alignedPainter.applyClip(viewport);
            final long anchor = viewport.center;
            viewport.place(IntOffsets.add(x4, anchor), 0.0f, p);
            return;
        }
        alignedPainter.applyClip(viewport);
        final long anchor2 = viewport.center;
        viewport.place(IntOffsets.add(x3, anchor2), 0.0f, p);
    }

    public static void placeWithOffset(final AlignedPainter alignedPainter, final BoundedViewport viewport, final long n) {
        alignedPainter.applyClip(viewport);
        final long anchor = viewport.center;
        // The offset arrives already packed, so it is added to the center as it is.
        viewport.place(IntOffsets.add(n, anchor), 0.0f, null);
    }

    /**
     * Same mirroring as placeWithStyle, but place receives no layer block.
     */
    public static void placeMirrored(final AlignedPainter alignedPainter, final BoundedViewport viewport, final int n, final int n2) {
        final long pack = (long) n << 32 | n2 & 0xFFFFFFFFL;
        // Mirror the horizontal position for right-to-left layouts
        if (alignedPainter.getLayoutDirection() != DirectionMode.Ltr && alignedPainter.getWidth() != 0) {
            final long x = (long)(alignedPainter.getWidth() - viewport.x - (int)(pack >> 32)) << 32 | ((int)(pack & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            alignedPainter.applyClip(viewport);
            final long anchor = viewport.center;
            viewport.place(IntOffsets.add(x, anchor), 0.0f, null);
            return;
        }
        alignedPainter.applyClip(viewport);
        final long anchor2 = viewport.center;
        viewport.place(IntOffsets.add(pack, anchor2), 0.0f, null);
    }

    /**
     * Packs x and y the same way but passes the caller's float to place instead of zero; placeAt
     * routes here with 0.0f.
     */
    public final void placeWithAlpha(final BoundedViewport viewport, final int n, final int n2, final float n3) {
        this.applyClip(viewport);
        final long pack = n2 & 0xFFFFFFFFL | (long) n << 32;
        final long anchor = viewport.center;
        viewport.place(IntOffsets.add(pack, anchor), n3, null);
    }

    /**
     * Returns NaN for every holder unless a subclass overrides it.
     */
    public float getAlignmentOffset(final ComposeFunctionHolder functionHolder) {
        return Float.NaN;
    }

    public final void applyClip(final BoundedViewport boundedViewport) {
        if (boundedViewport instanceof BoolCallback) {
            ((BoolCallback)boundedViewport).onChanged(this.clipped);
        }
    }

    public abstract int getWidth();

    public abstract DirectionMode getLayoutDirection();
}
