/*
 * Static helpers for point math, clamping, interpolation, turning a shape of cubic segments into
 * an android Path, and collecting name-matched nodes. tempPoint is a single shared scratch point
 * that every call to appendBezierPath reuses.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {
    public static final PointF tempPoint = new PointF();

    public static PointF add(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    /**
     * Returns f limited to [f2, f3]; if f2 exceeds f3, the result is f2.
     */
    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampByte(int i) {
        return Math.max(0, Math.min(255, i));
    }

    /**
     * Truncates both floats to int and returns a remainder with the divisor's sign. For example,
     * for (-7, 3) the quotient is -2; the signs differ and the remainder is nonzero, so the
     * quotient becomes -3 and the result is -7 - 3*(-3) = 2. A divisor that truncates to 0 throws
     * ArithmeticException.
     */
    public static int floorMod(float f, float f2) {
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        boolean z = false;
        if (((i ^ i2) >= 0 ? 1 : 0) == 0 && i % i2 != 0) {
            z = true;
        }
        return i - (i2 * (z ? i3 - 1 : i3));
    }

    public static void appendBezierPath(ShapeGeometry shape, Path path) {
        // Reset first, so any earlier contents of the path are discarded.
        path.reset();
        PointF pointF = shape.startPoint;
        ArrayList arrayList = shape.curves;
        path.moveTo(pointF.x, pointF.y);
        float f = pointF.x;
        float f2 = pointF.y;
        PointF pointF2 = tempPoint;
        pointF2.set(f, f2);
        for (int i = 0; i < arrayList.size(); i++) {
            CurveSegment segment = (CurveSegment) arrayList.get(i);
            PointF pointF3 = segment.control1;
            PointF pointF4 = segment.control2;
            PointF pointF5 = segment.end;
            // A segment is drawn as a straight line when its first control equals the previous end
            // and its second control equals its own end.
            if (pointF3.equals(pointF2) && pointF4.equals(pointF5)) {
                path.lineTo(pointF5.x, pointF5.y);
            } else {
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y);
            }
            // Records this end point for the next segment's straight-line test.
            pointF2.set(pointF5.x, pointF5.y);
        }
        if (shape.closed) {
            path.close();
        }
    }

    public static float lerp(float f, float f2, float f3) {
        return PathUtil.interpolate(f2, f, f3, f);
    }

    public static void collectMatchingNodes(NodePath path, int depth, ArrayList results, NodePath parentPath, NamedNode node) {
        // On a match at this depth, adds one result: a copy of parentPath with the node's name
        // appended, copied again with target set to the node.
        if (path.matches(depth, node.getName())) {
            String name = node.getName();
            NodePath childPath = new NodePath(parentPath);
            childPath.keys.add(name);
            NodePath resolvedPath = new NodePath(childPath);
            resolvedPath.target = node;
            results.add(resolvedPath);
        }
    }
}
