/*
 * Fixed-size list over the first count slots of a backing array, starting at offset 0 and never
 * partial. Reads are bounds-checked against count and reject null slots. copyInto bulk-copies just
 * that prefix.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends BaseImmutableList {
    /**
     * Shared empty instance with a zero-length array and count 0.
     */
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableObjectList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyInto(Object[] target) {
        // Copies exactly count elements into target from index 0 and returns count; target must
        // hold at least count slots or arraycopy throws.
        Object[] source = this.elements;
        int length = this.count;
        System.arraycopy(source, 0, target, 0, length);
        return length;
    }

    @Override
    public final int getLength() {
        return this.count;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object[] getInternalArray() {
        // Returns the backing array itself, which may be longer than count.
        return this.elements;
    }

    @Override // java.util.List
    public final Object get(int index) {
        // The index is checked against count, not the array length, so slots past count are never
        // reachable.
        LoginRedirector.checkIndex(index, this.count);
        Object obj = this.elements[index];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.count;
    }
}
