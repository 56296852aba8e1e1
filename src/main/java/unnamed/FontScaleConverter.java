/*
 * Converts font sizes between sp and dp using two parallel lookup tables, handing the
 * interpolation itself to MiscUtils.interpolate with the tables swapped for each direction.
 * Instances compare and hash by the tables' contents.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements ScaleConverter {
    public final float[] toDpValues;
    public final float[] fromSpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Both tables must pair up entry for entry, so arrays of unequal length or empty arrays
        // are rejected before any field is set.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Checks.checkArgument("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override public final float convertDpToSp(float dp) {
        // The dp value is matched against toDpValues and mapped onto fromSpValues, the reverse of
        // convertSpToDp.
        return MiscUtils.interpolate(dp, toDpValues, fromSpValues);
    }

    @Override public final float convertSpToDp(float sp) {
        return MiscUtils.interpolate(sp, fromSpValues, toDpValues);
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter other = (FontScaleConverter) obj;
        return Arrays.equals(this.fromSpValues, other.fromSpValues) && Arrays.equals(toDpValues, other.toDpValues);
    }

    @Override public final int hashCode() {
        // Computes 31 × hash(fromSpValues) + hash(toDpValues), consistent with the content-based
        // equals.
        return Arrays.hashCode(toDpValues) + (Arrays.hashCode(fromSpValues) * 31);
    }

    @Override public final String toString() {
        String sfromSpValues = Arrays.toString(fromSpValues);
        sfromSpValues.getClass();
        String stoDpValues = Arrays.toString(toDpValues);
        stoDpValues.getClass();
        return "FontScaleConverter" + "{fromSpValues=" + sfromSpValues + ", toDpValues=" + stoDpValues + "}";
    }
}
