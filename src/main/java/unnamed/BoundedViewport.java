/*
 * Keeps a position packed into one long (x in the high 32 bits, y in the low 32) together with a
 * size bound. It also keeps the clamped x and y and a packed center offset in step with them.
 * setOrigin and setSize store a new value only when it differs from the current one, and then
 * rerun updateCenter so the derived fields follow. Animation, snapshots and measuring are left to
 * subclasses.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public abstract class BoundedViewport {
    public int x = 0;

    public int y = 0;

    public long origin = 0L;

    public long size = DefaultRanges.defaultRange;

    public long center = 0L;


    public abstract void animateTo(long position, float value, Function1 callback);

    public int getY() {
        return (int) (this.origin & 0xffffffffL);
    }

    public abstract Object getSnapshot();

    public int getX() {
        return (int) (this.origin >> 32);
    }

    public abstract int measure(Measurable key);

    // Clamps the origin into the size bounds and stores half of the clamping offset, packed as two ints.
    public final void updateCenter() {
        this.x = RangesKt.coerceIn(this.getX(), SizeUtils.minX(this.size), SizeUtils.maxX(this.size));
        this.y = RangesKt.coerceIn(this.getY(), SizeUtils.minY(this.size), SizeUtils.maxY(this.size));
        // Example: getX() is 10 and maxX is 6, so x becomes 6 and centerX is (6 - 10) / 2 = -2. An
        // odd offset such as -3 truncates toward zero, to -1.
        int centerX = (this.x - this.getX()) / 2;
        int centerY = (this.y - this.getY()) / 2;
        this.center = (long) centerX << 32 | (long) centerY & 0xffffffffL;
    }


    public final void setOrigin(long origin) {
        if (!PositionUtils.isEqual(this.origin, origin)) {
            this.origin = origin;
            this.updateCenter();
        }

    }

    public final void setSize(long size) {
        if (!SizeUtils.isEqual(this.size, size)) {
            this.size = size;
            this.updateCenter();
        }

    }
}
