/*
 * Growable float buffer. Only the first size elements count, and toArray returns a copy of just
 * those.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuffer extends checkBuilderNotNull {

    @Override
    public final Object toArray() {
        return Arrays.copyOf(values, size);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        float[] values = this.values;

        // Grows to the larger of the request and double the length; for example, length 4 asking 5
        // gives 8, and asking 20 gives 20.
        if (values.length < capacity) {
            int target = values.length * 2;
            this.values = Arrays.copyOf(values, Math.max(capacity, target));
        }

    }

    @Override
    public final int size() {
        return this.size;
    }

    public float[] values;
    public int size;

}
