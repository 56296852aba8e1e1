/*
 * Collects touch statistics from MotionEvents: counts of down, up, move and cancel actions, plus
 * the path length in raw screen coordinates. A down resets the distance and sets the anchor
 * points. Each move or up then adds the straight-line segment from the last raw point.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchStats {
    public long cancelCount;
    public double distance;
    public long downCount;
    public float downX;
    public float downY;
    public double lastRawX;
    public double lastRawY;
    public long moveCount;
    public float rawDownX;
    public float rawDownY;
    public long upCount;

    public final void recordEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // The raw action is compared, so only plain down (0), up (1), move (2) and cancel (3) are
        // counted; pointer-indexed multi-touch actions fall through and are ignored.
        if (action == 0) {
            this.downCount++;
            this.distance = 0.0d;
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.rawDownX = motionEvent.getRawX();
            this.rawDownY = motionEvent.getRawY();
            return;
        }
        if (action == 1) {
            this.upCount++;
            // For example, a last point of (100,100) and an up at (103,104) add 5 to the distance.
            this.distance = Math.hypot(motionEvent.getRawX() - this.lastRawX, motionEvent.getRawY() - this.lastRawY) + this.distance;
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
            return;
        }
        if (action == 2) {
            // Batched history samples count as moves, so a history size of 3 adds 4; the distance,
            // however, only covers the jump from the last point to the current one.
            this.moveCount = motionEvent.getHistorySize() + 1 + this.moveCount;
            this.distance = Math.hypot(motionEvent.getRawX() - this.lastRawX, motionEvent.getRawY() - this.lastRawY) + this.distance;
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
            return;
        }
        if (action != 3) {
            return;
        }
        this.cancelCount++;
    }
}
