/*
 * Holds field entries that were read but not otherwise handled, as parallel tag and value arrays,
 * and writes them back in the standard protobuf wire encoding. Each tag splits into a field number
 * and a wire type, and that type decides how writeTo encodes the value and how getSerializedSize
 * counts it. Group entries hold nested sets and are handled recursively. addField appends entries
 * only to mutable sets, and equals and hashCode look only at the first count entries.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set with zero-length arrays and mutable false, so addField on it ends in
     * Checks.throwUnsupported.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE;
    /**
     * Number of slots in use; the arrays may be longer, and only indices below count carry data.
     */
    public int count;
    /**
     * -1 means not yet computed; once getSerializedSize stores a value, later calls return it
     * without recounting.
     */
    public int memoizedSerializedSize = -1;
    public boolean mutable;
    /**
     * Each tag keeps the field number in bits 3 and up and the wire type in the low three bits;
     * tag 26 is field 3 with wire type 2.
     */
    public int[] tags;
    /**
     * Values are a Long for wire types 0 and 1, Bytes for type 2, a nested UnknownFieldSet for
     * type 3 and an Integer for type 5, as the casts in writeTo and getSerializedSize require.
     */
    public Object[] values;
    
    static {
        DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    }
    
    public UnknownFieldSet(final int count, final int[] tags, final Object[] values, final boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }
    
    public static UnknownFieldSet newMutableInstance() {
        // Mutable, with room for 8 entries before the first growth.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }
    
    public final void writeTo(final OutputWriter writer) throws IOException {
        final CodedOutput output = (CodedOutput)writer.output;
        if (this.count != 0) {
            for (int i = 0; i < this.count; ++i) {
                final int n = this.tags[i];
                final Object o = this.values[i];
                final int n2 = n & 0x7;
                final int n3 = n >>> 3;
                // Any wire type other than 0, 1, 2, 3 or 5, such as 4 or 6, passes an
                // InvalidWireTypeException to Id3Options.raise and returns, so entries after it
                // are not written.
                if (n2 != 0) {
                    if (n2 != 1) {
                        if (n2 != 2) {
                            if (n2 != 3) {
                                if (n2 != 5) {
                                    Id3Options.raise(new InvalidWireTypeException());
                                    return;
                                }
                                output.writeFixed32(n3, (int)o);
                            }
                            else {
                                // A group is written as a start tag of type 3, then the nested set
                                // through the same writer, then an end tag of type 4 with the same
                                // field number.
                                output.writeTag(n3, 3);
                                ((UnknownFieldSet)o).writeTo(writer);
                                output.writeTag(n3, 4);
                            }
                        }
                        else {
                            output.writeBytes(n3, (Bytes)o);
                        }
                    }
                    else {
                        output.writeFixed64(n3, (long)o);
                    }
                }
                else {
                    output.writeUInt64(n3, (long)o);
                }
            }
        }
    }
    
    public final void addField(final int n, final Object o) {
        if (this.mutable) {
            // Grows first so index count is in bounds; count rises only after both arrays hold the
            // new entry.
            this.ensureCapacity(this.count + 1);
            final int[] tags = this.tags;
            final int count = this.count;
            tags[count] = n;
            this.values[count] = o;
            this.count = count + 1;
            return;
        }
        Checks.throwUnsupported();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnknownFieldSet)) {
            return false;
        }
        final UnknownFieldSet unknownFieldSet = (UnknownFieldSet)o;
        final int count = this.count;
        // Unused capacity beyond count is ignored; values are compared in slot order, so the same
        // fields stored in a different order are not equal.
        if (count != unknownFieldSet.count) {
            return false;
        }
        final int[] tags = this.tags;
        final int[] tags2 = unknownFieldSet.tags;
        for (int i = 0; i < count; ++i) {
            if (tags[i] != tags2[i]) {
                return false;
            }
        }
        final Object[] values = this.values;
        final Object[] values2 = unknownFieldSet.values;
        for (int count2 = this.count, j = 0; j < count2; ++j) {
            if (!values[j].equals(values2[j])) {
                return false;
            }
        }
        return true;
    }
    
    public final void ensureCapacity(int count) {
        final int[] tags = this.tags;
        if (count > tags.length) {
            final int count2 = this.count;
            // The new capacity is 1.5 times count, raised to the requested size if that is larger,
            // and never below 8: count 8 asking for 9 gives 12, and count 2 asking for 3 gives 3,
            // raised to 8.
            final int n = count2 / 2 + count2;
            if (n >= count) {
                count = n;
            }
            if (count < 8) {
                count = 8;
            }
            this.tags = Arrays.copyOf(tags, count);
            this.values = Arrays.copyOf(this.values, count);
        }
    }
    
    @Override
    public final int hashCode() {
        final int count = this.count;
        // Mixes count with separate 31-multiplier hashes of the used tags and of the used values,
        // so it agrees with equals.
        int n = count + 527;
        final int[] tags = this.tags;
        int n2 = 17;
        for (int i = 0; i < count; ++i) {
            n2 = n2 * 31 + tags[i];
        }
        final int n3 = (n * 31 + n2) * 31;
        int n4 = 17;
        final Object[] values = this.values;
        for (int count2 = this.count, j = 0; j < count2; ++j) {
            n4 = n4 * 31 + values[j].hashCode();
        }
        return n3 + n4;
    }
    
    public final int getSerializedSize() {
        int n2;
        final int n = n2 = this.memoizedSerializedSize;
        if (n != -1) {
            return n2;
        }
        n2 = 0;
        for (int i = 0; i < this.count; ++i) {
            final int n3 = this.tags[i];
            final int n4 = n3 >>> 3;
            final int n5 = n3 & 0x7;
            if (n5 == 0) {
                // Tag size is taken from fieldNumber shifted left by 3; the wire type occupies
                // only the low three bits, so for any non-zero field number the varint has the
                // same length as the full tag.
                n2 += CodedOutput.computeUInt32SizeNoTag(n4 << 3) + CodedOutput.computeUInt64SizeNoTag((long)this.values[i]);
            }
            else if (n5 == 1) {
                ((Long)this.values[i]).getClass();
                // A fixed64 payload is always 8 bytes; the getClass call only forces the Long
                // cast.
                n2 += CodedOutput.computeUInt32SizeNoTag(n4 << 3) + 8;
            }
            else if (n5 == 2) {
                final Bytes bytes = (Bytes)this.values[i];
                final int a = CodedOutput.computeUInt32SizeNoTag(n4 << 3);
                final int f = bytes.size();
                // For a length-delimited entry, SizeMath.accumulateSize combines the payload size
                // f and the tag size a with the running total.
                n2 = SizeMath.accumulateSize(f, f, a, n2);
            }
            else if (n5 == 3) {
                // A group counts its tag twice, once for the start marker and once for the end
                // marker, plus the nested set's own memoized size.
                n2 += CodedOutput.computeUInt32SizeNoTag(n4 << 3) * 2 + ((UnknownFieldSet)this.values[i]).getSerializedSize();
            }
            else {
                if (n5 != 5) {
                    // An invalid wire type returns 0 without caching, so the next call scans the
                    // entries again.
                    CoroutineFailures.raise(new InvalidWireTypeException());
                    return 0;
                }
                ((Integer)this.values[i]).getClass();
                n2 += CodedOutput.computeUInt32SizeNoTag(n4 << 3) + 4;
            }
        }
        return this.memoizedSerializedSize = n2;
    }
}
