/*
 * Walks a sparse run of positions across two concatenated lists and casts each element to a given
 * class. A packed integer supplies the first index and the gaps to the following ones. Indices
 * past the first list's size read from the second list. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class PersistentVectorIterator implements Iterator {
    public final FieldLayoutSchema vector;
    public final ElementTypeInfo elementType;
    public int index;
    public int tail;

    public PersistentVectorIterator(FieldLayoutSchema framework3, ElementTypeInfo elementTypeDetail, int n) {
        this.vector = framework3;
        this.elementType = elementTypeDetail;
        // The low five bits give the first index; the higher bits mark the offsets of the following ones.
        this.index = n & 31;
        // Shifting by the first index plus five drops the index field; a lowest set bit k in the
        // remainder means the next index is k+1 further on.
        this.tail = n >>> (n & 31) + 5;
    }

    @Override
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        Object it;
        int idx = this.index;
        FieldLayoutSchema framework3 = this.vector;
        int currentSize = ((ComparisonUtils)framework3.primaryInfo).size();
        if (idx >= currentSize) {
            it = framework3.secondaryInfo.get(idx - currentSize);
        } else {
            it = framework3.primaryInfo.get(idx);
        }
        it = this.elementType.elementClass.cast(it);
        int mask = this.tail;
        if (mask != 0) {
            // Example: with index 2 and tail 0b101, next() returns indices 2, 3 and 5, and
            // hasNext() is then false.
            int skip = Integer.numberOfTrailingZeros((int)mask) + 1;
            this.tail = this.tail >>> skip;
            this.index += skip;
        } else {
            this.index = -1;
        }
        return it;
    }

    @Override
    public final void remove() {
        UnsupportedOperationException exception = new UnsupportedOperationException();
        throw exception;
    }
}
