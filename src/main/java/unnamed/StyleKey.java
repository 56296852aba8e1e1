/*
 * Value key over five longs, a float array and a BrushStyle, whose equals and hashCode take all
 * seven fields into account.
 */
package unnamed;

import java.util.Arrays;

public final class StyleKey {

    public final long startValue;
    public final long endValue;
    public final long limitValue;
    public final long spacing;
    public final long offsetValue;
    public final float[] values;
    public final BrushStyle extraKey;


    /**
     * Parameter order differs from field order: spacing and offsetValue come before limitValue.
     * The array is stored without a copy, so changing it later changes equality and hash.
     */
    public StyleKey(long startValue, long endValue, long spacing, long offsetValue, long limitValue, float[] values, BrushStyle extraKey) {
        this.spacing = spacing;
        this.offsetValue = offsetValue;
        this.startValue = startValue;
        this.endValue = endValue;
        this.limitValue = limitValue;
        this.values = values;
        this.extraKey = extraKey;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        StyleKey key = (StyleKey) other;
        // The first three longs compare with ==, and spacing and offsetValue through
        // MathUtils.areEqual. Arrays compare by content, with null equal only to null, and
        // extraKey compares by identity.
        return startValue == key.startValue &&
            endValue == key.endValue &&
            limitValue == key.limitValue &&
            MathUtils.areEqual(spacing, key.spacing) &&
            MathUtils.areEqual(offsetValue, key.offsetValue) &&
            ((values == null) ? (key.values == null) : (key.values != null && Arrays.equals(values, key.values))) &&
            extraKey == key.extraKey;
    }


    @Override
    public int hashCode() {
        int result = Long.hashCode(startValue) * 31;
        result = HashUtils.mixLong(result, 31, endValue);
        result = HashUtils.mixLong(result, 31, limitValue);
        result = HashUtils.mixLong(result, 31, spacing);
        result = HashUtils.mixLong(result, 31, offsetValue);
        result = (result + (values != null ? Arrays.hashCode(values) : 0)) * 31;
        // Hashing needs a non-null extraKey, since a null one throws NullPointerException here.
        return extraKey.hashCode() + result;
    }
}
