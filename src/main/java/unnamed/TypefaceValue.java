/*
 * State holder that exposes a Typeface through getValue and reports itself as loaded.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceValue implements ValueState {
    public final Object typeface;
    /**
     * Set to true for every instance and never changed.
     */
    public final boolean loaded = true;

    public TypefaceValue(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }
}
