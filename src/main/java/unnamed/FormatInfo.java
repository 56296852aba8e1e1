/*
 * Value type holding three ints and a label; it is built from a Builder and written to a Bundle.
 * The constructor always sets the label to null, so toBundle stores a null string under key "3",
 * and equals and hashCode see null.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Util;

public final class FormatInfo implements Bundleable {
    public final int major;
    public final int minor;
    public final int patch;
    public final String label;

    static {
        new Builder(0).build();
        int sdkInt = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
    }

    /**
     * Copies the builder's three ints by value, so later changes to the builder do not reach this
     * instance.
     */
    public FormatInfo(Builder builder) {
        this.major = builder.major;
        this.minor = builder.minor;
        this.patch = builder.patch;
        this.label = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FormatInfo)) {
            return false;
        }

        FormatInfo other = (FormatInfo) obj;

        // The labels are compared with Util.areEqual, so two null labels count as equal.
        return this.major == other.major &&
                this.minor == other.minor &&
                this.patch == other.patch &&
                Util.areEqual(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // Seeded with 17 * 31 = 527 and folded with 31 over the same fields that equals compares,
        // so equal objects hash alike. Example: 1, 2, 3 with a null label gives ((528 * 31 + 2) *
        // 31 + 3) * 31 = 15731663.
        int result = 527 + this.major;
        result = 31 * result + this.minor;
        result = 31 * result + this.patch;
        String label = this.label;
        result = 31 * result + (label == null ? 0 : label.hashCode());
        return result;
    }

    /** The four fields under the keys "0" to "3" (radix 36) that the static block names. */
    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(Integer.toString(0, 36), this.major);
        bundle.putInt(Integer.toString(1, 36), this.minor);
        bundle.putInt(Integer.toString(2, 36), this.patch);
        bundle.putString(Integer.toString(3, 36), this.label);
        return bundle;
    }

    /** Starts from major; minor and patch stay 0 unless set. */
    public static final class Builder {
        public final int major;
        public int minor;
        public int patch;

        public Builder(int major) {
            this.major = major;
        }

        public FormatInfo build() {
            return new FormatInfo(this);
        }
    }
}
