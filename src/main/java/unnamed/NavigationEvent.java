/*
 * Immutable value describing one back-navigation sample, with touch position, progress, swipe edge
 * and frame time, plus value-based equality, hashing and a readable toString.
 */
package unnamed;

public final class NavigationEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * Takes progress first, ahead of the coordinates, so argument order differs from field order.
     */
    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    /**
     * Requires exactly the same class, then compares every field with ==, so float fields must
     * hold equal values and a NaN field makes an event unequal even to a copy of itself.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        NavigationEvent otherEvent = (NavigationEvent) other;
        return this.touchX == otherEvent.touchX &&
               this.touchY == otherEvent.touchY &&
               this.progress == otherEvent.progress &&
               this.swipeEdge == otherEvent.swipeEdge &&
               this.frameTimeMillis == otherEvent.frameTimeMillis;
    }

    /**
     * Starts from touchX's hash times 31, chains touchY, progress and swipeEdge through helpers
     * with multiplier 31, then adds Long.hashCode of the frame time.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.touchX) * 31;
        int result1 = FloatHasher.hash(this.touchY, result, 31);
        int result2 = FloatHasher.hash(this.progress, result1, 31);
        int result3 = StringUtils.hash(this.swipeEdge, result2, 31);
        return Long.hashCode(this.frameTimeMillis) + result3;
    }

    /**
     * Produces text like NavigationEvent(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0,
     * frameTimeMillis=16), with the frame time and closing parenthesis added by
     * StringBuilderUtils.finish.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavigationEvent(touchX=");
        builder.append(this.touchX);
        builder.append(", touchY=");
        builder.append(this.touchY);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", swipeEdge=");
        builder.append(this.swipeEdge);
        builder.append(", frameTimeMillis=");
        return StringBuilderUtils.finish(builder, this.frameTimeMillis, ')');
    }
}
