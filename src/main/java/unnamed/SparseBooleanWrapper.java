/*
 * Value wrapper around a BitSetWrapper. Its equality and hash code come only from the wrapped
 * object, so wrappers of equal sets compare equal and hash alike. Class loading builds a
 * BitSetWrapper from an empty SparseBooleanArray after a state check.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.util.Assertions;

public final class SparseBooleanWrapper implements BundleConvertible {
    public final BitSetWrapper wrapped;

    static {
        SparseBooleanArray array = new SparseBooleanArray();
        Assertions.checkState(!false);
        new BitSetWrapper(array);
        int i = Build.VERSION.SDK_INT;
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
