/*
 * Collects integer keys into a sparse boolean array, each mapped to true, then passes that array
 * to a new set once; after a build, every further put or build fails its state check.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanSetBuilder {

    public final SparseBooleanArray values;
    public boolean built;

    /**
     * Every id yields the same empty array.
     */
    public BooleanSetBuilder(byte id) {
        switch (id) {
            case 1:
                values = new SparseBooleanArray();
                break;
            default:
                values = new SparseBooleanArray();
        }
    }

    public void put(int key) {
        Assertions2.checkState(!built);
        values.append(key, true);
    }

    public BitSetWrapper build() {
        Assertions2.checkState(!built);
        built = true;
        return new BitSetWrapper(values);
    }

    public void putStrict(int key) {
        FlowFactory.checkState(!built);
        values.append(key, true);
    }

    public BooleanSet buildStrict() {
        FlowFactory.checkState(!built);
        built = true;
        return new BooleanSet(values);
    }
}
