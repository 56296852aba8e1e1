/*
 * Value object holding six float coordinates and passing 2 to its cs5 superclass. Equality,
 * hashing and text are all built from the six values in the order x1, y1, x2, y2, x3, y3.
 */
package unnamed;

public final class CurveToSegment extends cs5 {
    public final float x1, y1, x2, y2, x3, y3;

    public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
        // The superclass receives the constant 2 for every instance of this type.
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean instance = obj instanceof CurveToSegment;
        if (!instance) {
            return false;
        }
        CurveToSegment curveToSegment = (CurveToSegment) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with Float.hashCode.
        int x1Comparison = Float.compare(this.x1, curveToSegment.x1);
        if (x1Comparison != 0) {
            return false;
        }
        int y1Comparison = Float.compare(this.y1, curveToSegment.y1);
        if (y1Comparison != 0) {
            return false;
        }
        int x2Comparison = Float.compare(this.x2, curveToSegment.x2);
        if (x2Comparison != 0) {
            return false;
        }
        int y2Comparison = Float.compare(this.y2, curveToSegment.y2);
        if (y2Comparison != 0) {
            return false;
        }
        int x3Comparison = Float.compare(this.x3, curveToSegment.x3);
        if (x3Comparison != 0) {
            return false;
        }
        int y3Comparison = Float.compare(this.y3, curveToSegment.y3);
        return y3Comparison == 0;
    }

    @Override
    public final int hashCode() {
        // The hash of x1 is multiplied by 31, then y1 through x3 are each folded in with
        // ResourceUtils.hashCombine using multiplier 31. The hash of y3 is added last with no
        // further multiply.
        int result = Float.hashCode(this.x1) * 31;
        int withY1 = ResourceUtils.hashCombine(this.y1, result, 31);
        int withX2 = ResourceUtils.hashCombine(this.x2, withY1, 31);
        int withY2 = ResourceUtils.hashCombine(this.y2, withX2, 31);
        int withX3 = ResourceUtils.hashCombine(this.x3, withY2, 31);
        return Float.hashCode(this.y3) + withX3;
    }

    @Override
    public final String toString() {
        // Output starts with CurveTo(x1= and continues with the values in field order.
        // PathUtil.appendLast receives the builder, y3 and ')' and returns the final string.
        StringBuilder stringBuilder = new StringBuilder("CurveTo(x1=");
        stringBuilder.append(this.x1);
        stringBuilder.append("");
        stringBuilder.append(this.y1);
        stringBuilder.append("");
        stringBuilder.append(this.x2);
        stringBuilder.append("");
        stringBuilder.append(this.y2);
        stringBuilder.append("");
        stringBuilder.append(this.x3);
        stringBuilder.append("");
        return PathUtil.appendLast(stringBuilder, this.y3, ')');
    }
}
