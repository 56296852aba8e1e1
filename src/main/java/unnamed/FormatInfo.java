package unnamed;

/**
 * Version-like value compared field by field.
 */
public final class FormatInfo implements Bundleable {
    public final int major;
    public final int minor;
    public final int patch;
    public final String label;

    static {
        new Builder(0).build();
        int sdkInt = Util2.sdkInt;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
    }

    public FormatInfo(Builder builder) {
        this.major = builder.major;
        this.minor = builder.minor;
        this.patch = builder.patch;
        // This constructor always sets label to null, so instances built here differ only by
        // major, minor and patch.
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

        // Compares the same four fields that hashCode uses, so equal objects hash equally.
        return this.major == other.major &&
                this.minor == other.minor &&
                this.patch == other.patch &&
                Util2.areEqual(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31. For 1, 2, 3 with a null label: 528, then 16370, then 507473, then
        // 15731663.
        int result = 527 + this.major;
        result = 31 * result + this.minor;
        result = 31 * result + this.patch;
        String label = this.label;
        result = 31 * result + (label == null ? 0 : label.hashCode());
        return result;
    }
}
