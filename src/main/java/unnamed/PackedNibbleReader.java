/*
 * Reads a sequence of packed unsigned values whose bit width comes from a header, using either of
 * two reader types. A constructor seeks its reader to byte 12, takes the width from the low 8 bits
 * of one header integer and the value count from the next. After that, each read call returns one
 * value and advances the shared reader.
 */
package unnamed;

public final class PackedNibbleReader implements NibbleSource, PackedValueSource {
    public final int count;
    public short lastByte;
    public int nibbleIndex;
    /**
     * Holds a ByteDataReader when built from an atom and a ByteArrayReader when built from a box.
     * Because each read method casts, readNibble works only with the box form and
     * readNibbleFromSource only with the atom form.
     */
    public final Object reader;
    public final int valueWidth;

    public PackedNibbleReader(DataAtom atom) {
        Object obj = atom.data;
        this.reader = obj;
        ((ByteDataReader) obj).setPosition(12);
        this.valueWidth = ((ByteDataReader) this.reader).readUnsignedIntToInt() & 255;
        this.count = ((ByteDataReader) this.reader).readUnsignedIntToInt();
    }

    public PackedNibbleReader(DataBox box) {
        Object obj = box.data;
        this.reader = obj;
        ((ByteArrayReader) obj).setPosition(12);
        this.valueWidth = ((ByteArrayReader) this.reader).readUnsignedIntToInt() & 255;
        this.count = ((ByteArrayReader) this.reader).readUnsignedIntToInt();
    }

    @Override
    public int getEndOffset() {
        return -1;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public int getLength() {
        return this.count;
    }

    @Override
    public int getMarker() {
        return -1;
    }

    @Override
    public int readNibble() {
        int result;
        Object obj = this.reader;
        int i = this.valueWidth;
        if (i == 8) {
            return ((ByteArrayReader) obj).readUnsignedByte();
        }
        // Any width other than 8 or 16 is read as 4 bits. The parity of nibbleIndex picks the
        // half: an even index reads a new byte and caches it in lastByte, and an odd one reuses
        // it. For the byte 0xA7 the two calls return 10, then 7.
        if (i != 16) {
            // Two 4-bit values per byte, high nibble first.
            int i2 = this.nibbleIndex;
            this.nibbleIndex = i2 + 1;
            if (i2 % 2 == 0) {
                short s = (short) ((ByteArrayReader) obj).readUnsignedByte();
                this.lastByte = s;
                result = (s & 240) >> 4;
            } else {
                result = this.lastByte & 15;
            }
        } else {
            result = ((ByteArrayReader) obj).readUnsignedShort();
        }
        return result;
    }

    @Override
    public int readNibbleFromSource() {
        int result;
        Object obj = this.reader;
        int i = this.valueWidth;
        if (i == 8) {
            return ((ByteDataReader) obj).readUnsignedByte();
        }
        if (i != 16) {
            // Two 4-bit values per byte, high nibble first.
            int i2 = this.nibbleIndex;
            this.nibbleIndex = i2 + 1;
            if (i2 % 2 == 0) {
                short sI = (short) ((ByteDataReader) obj).readUnsignedByte();
                this.lastByte = sI;
                result = (sI & 240) >> 4;
            } else {
                result = this.lastByte & 15;
            }
        } else {
            result = ((ByteDataReader) obj).readUnsignedShort();
        }
        return result;
    }
}
