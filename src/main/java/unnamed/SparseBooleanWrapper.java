package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanWrapper implements BundleConvertible {
    public final BitSetWrapper wrapped;

    static {
        SparseBooleanArray array = new SparseBooleanArray();
        StateChecks.checkState(!false);
        new BitSetWrapper(array);
        int i = BuildVersion.SDK_INT;
        Integer.toString(0, 36);
    }

    public SparseBooleanWrapper(BitSetWrapper wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBooleanWrapper)) {
            return false;
        }
        return this.wrapped.equals(((SparseBooleanWrapper) obj).wrapped);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
