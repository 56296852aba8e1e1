/*
 * Converts values for an implementer that supplies a density and a font scale. Plain conversions
 * multiply or divide by getDensity. Font-scaled values go through unpackSpToFloat and packSp.
 * These use a FontScaleTable curve when the font scale is at least 1.03 and a curve exists, and
 * otherwise a plain factor. Size variants read two floats from the high and low halves of a long,
 * and write them back the same way.
 */
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();

    /**
     * Multiplies by the density through toPx and then rounds, and an infinite product becomes
     * Integer.MAX_VALUE. For example, density 2 and 1.3 give 2.6, which rounds to 3.
     */
    default int toDpRounded(float px) {
        float dp = this.toPx(px);
        return Float.isInfinite(dp) ? Integer.MAX_VALUE : Math.round(dp);
    }

    default float toPx(long sp) {
        // 4294967296L is the Sp unit type.
        if (!FormatFieldSet.isEqual(FormatDefaults.getType(sp), 4294967296L)) {
            // A value that is not Sp is only logged, and the conversion below still runs on it.
            Logger.error("Only Sp can convert to Px");
        }

        return this.toPx(this.unpackSpToFloat(sp));
    }

    default float toDp(int px) {
        return px / this.getDensity();
    }

    default float toDp(float px) {
        return px / this.getDensity();
    }

    default float toPx(float dp) {
        return this.getDensity() * dp;
    }

    default long packSp(float sp) {
        // Reads the scale table so that it is initialized.
        float[] scales = FontScaleTable.scales;
        if (this.getFontScale() >= 1.03F) {
            FontScaleCurve table = FontScaleTable.forScale(this.getFontScale());
            // When no curve exists for this scale, the code divides by the font scale, as it does
            // below 1.03.
            float spValue = table != null ? table.dpToSp(sp) : sp / this.getFontScale();
            return UnitPacker.pack(4294967296L, spValue);
        } else {
            return UnitPacker.pack(4294967296L, sp / this.getFontScale());
        }
    }

    // 9205357640488583168L marks an unspecified packed size and is passed through unchanged.
    default long toDpSize(long pxSize) {
        if (pxSize == 9205357640488583168L) {
            return 9205357640488583168L;
        } else {
            float w = this.toDp(Float.intBitsToFloat((int) (pxSize >> 32)));
            float h = this.toDp(Float.intBitsToFloat((int) (pxSize & 4294967295L)));
            return ColorSpaces.packSize(w, h);
        }
    }

    default long toPxSize(long dpSize) {
        if (dpSize == 9205357640488583168L) {
            return 9205357640488583168L;
        } else {
            float w = this.toPx(FlowFactory.getWidth(dpSize));
            float h = this.toPx(FlowFactory.getHeight(dpSize));
            return (long) Float.floatToRawIntBits(w) << 32 | (long) Float.floatToRawIntBits(h) & 4294967295L;
        }
    }

    default float unpackSpToFloat(long sp) {
        if (!FormatFieldSet.isEqual(FormatDefaults.getType(sp), 4294967296L)) {
            Logger.error("Only Sp can convert to Px");
        }

        // Reads the scale table so that it is initialized.
        float[] scales = FontScaleTable.scales;
        if (this.getFontScale() >= 1.03F) {
            FontScaleCurve table = FontScaleTable.forScale(this.getFontScale());
            return table == null ? this.getFontScale() * FormatDefaults.getValue(sp) : table.spToDp(FormatDefaults.getValue(sp));
        } else {
            return this.getFontScale() * FormatDefaults.getValue(sp);
        }
    }

    default long dpToSpPacked(float dp) {
        return this.packSp(this.toDp(dp));
    }
}
