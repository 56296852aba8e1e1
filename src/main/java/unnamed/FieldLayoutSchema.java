/*
 * Builds a deduplicated list of field entries over two ComparisonUtils halves and walks that list
 * for a visitor. Indexes below the primary size address the primary half, and the rest address the
 * secondary half. The constructor scans as many indexes as the secondary half reports. Each kept
 * entry packs a field index in its low five bits, and repeated fields also gain one marker bit for
 * each merged duplicate.
 */
package unnamed;

import java.util.Set;

public final class FieldLayoutSchema extends SchemaBase {
    public final ComparisonUtils primaryInfo;
    public final ComparisonUtils secondaryInfo;

    public final int[] offsets;

    public final int count;

    public FieldLayoutSchema(ComparisonUtils primary, ComparisonUtils schemaInfo) {
        this.primaryInfo = primary;
        this.secondaryInfo = schemaInfo;
        int size = schemaInfo.size();
        // With at most 28 fields, idx + 4 is at most 31, so the marker shift stays inside an int.
        boolean bl = size <= 28 ? true : false;
        if (!bl) {
            Checks.fail("metadata size too large");
            throw null;
        }
        this.offsets = new int[size];
        long sum = 0;
        int seen = 0;
        int idx;
        for (idx = 0; idx < size; idx++) {
            int v;
            FieldInfo currentInfo = fieldAt(idx);
            long previous = sum;
            sum |= currentInfo.bitMask;
            v = -1;
            // a field adding no new bits may be merged into an equal earlier entry
            if (sum == previous) {
                for (int k = 0; k < seen; k++) {
                    if (!currentInfo.equals(fieldAt(this.offsets[k] & 31))) continue;
                    v = k;
                    break;
                }
            }
            // With no equal earlier entry, this index is kept as a new entry. Example: masks 1, 2,
            // 1, where the third field equals the first and is not repeated, give offsets [2, 1]
            // and count 2.
            if (v == -1) {
                int n = seen + 1;
                this.offsets[seen] = idx;
                seen = n;
                continue;
            }
            int[] nArray = this.offsets;
            if (currentInfo.repeated) {
                // idx is at least 1 here, so the marker lands at bit 5 or above, clear of the
                // index bits.
                nArray[v] = nArray[v] | 1 << idx + 4;
                continue;
            }
            // A non-repeated duplicate replaces the earlier index, so the last equal field wins.
            nArray[v] = idx;
        }
        this.count = seen;
    }

    @Override
    public final void visitFields(FieldVisitor fieldVisitor, VisitTarget dest) {
        for (int i = 0; i < this.count; i++) {
            int v = this.offsets[i];
            FieldInfo fieldInfo = this.fieldAt(v & 31);
            if (!fieldInfo.repeated) {
                int left = this.primaryInfo.size();
                ComparisonUtils struct = this.primaryInfo;
                // The value is read from the half the index falls in, rebased by the primary size
                // for the secondary half.
                if (v >= left) {
                    struct = this.secondaryInfo;
                    v -= left;
                }
                Object value = struct.getValue(v);
                fieldVisitor.visitValue(fieldInfo, fieldInfo.type.cast(value), dest);
                continue;
            }
            fieldVisitor.visitLazy(fieldInfo, new PersistentVectorIterator(this, fieldInfo, v), dest);
        }
    }

    @Override
    public final int fieldCount() {
        return this.count;
    }

    @Override
    public final Set keySet() {
        return new ViewSet(this, (byte) 6);
    }

    public final FieldInfo fieldAt(int index) {
        ComparisonUtils left = this.primaryInfo;
        int leftSize = left.size();
        if (index >= leftSize) {
            ComparisonUtils right = this.secondaryInfo;
            int offset = index - leftSize;
            return right.getField(offset);
        }
        return left.getField(index);
    }
}
