/*
 * Immutable record of one scroll-capture candidate, holding its node, its depth, its viewport
 * bounds in window coordinates and its coordinates object. toString prints all four fields in
 * declaration order.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final BoundsProvider node;
    public final int depth;
    public final WindowBounds viewportBoundsInWindow;
    public final NodeCoordinates coordinates;

    public ScrollCaptureCandidate(BoundsProvider node, int depth, WindowBounds viewportBoundsInWindow, NodeCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollCaptureCandidate(node=");
        sb.append(this.node);
        sb.append(", depth=");
        sb.append(this.depth);
        sb.append(", viewportBoundsInWindow=");
        sb.append(this.viewportBoundsInWindow);
        sb.append(", coordinates=");
        sb.append(this.coordinates);
        sb.append(')');
        return sb.toString();
    }
}
