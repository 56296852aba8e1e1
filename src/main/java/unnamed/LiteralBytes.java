/*
 * A byte sequence backed by a whole array, which it reads, slices, copies and writes directly.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralBytes extends ByteSequence {
    public final byte[] bytes;

    public LiteralBytes(byte[] arr) {
        this.bytes = arr;
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int partialHash(int i, int i2) {
        // Covers the array from offset 0; i and i2 are passed straight through.
        return HashSupport.partialHash(i, this.bytes, 0, i2);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteSequence substring(int i, int i2) {
        byte[] bArr = this.bytes;
        // A zero-length range returns EMPTY; otherwise a BoundedBytes is built on the same array,
        // starting at i with length k.
        int k = ByteSequence.checkRange(i, i2, bArr.length);
        return k == 0 ? EMPTY : new BoundedBytes(bArr, i, k);
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes to the start of bArr; an i beyond either length throws
        // IndexOutOfBoundsException.
        System.arraycopy(this.bytes, 0, bArr, 0, i);
    }

    @Override
    public final void writeTo(ProtoOutputStream outputStream) throws ProtoException {
        byte[] bArr = this.bytes;
        outputStream.write(bArr, 0, bArr.length);
    }

    @Override
    public final boolean contentEquals(ByteSequence other) {
        boolean isLiteral = other instanceof LiteralBytes;
        byte[] bArr = this.bytes;
        if (isLiteral) {
            // Two literal sequences are equal exactly when their arrays match.
            return Arrays.equals(bArr, ((LiteralBytes) other).bytes);
        }
        boolean isBounded = other instanceof BoundedBytes;
        if (isBounded) {
            BoundedBytes bounded = (BoundedBytes) other;
            // Against a bounded window this throws when this array is longer than the window;
            // otherwise it compares this array with the window's bytes starting at the window's
            // offset.
            int otherLength = bounded.length;
            int length = bArr.length;
            if (length > otherLength) {
                throw new IllegalArgumentException("Length too large: " + length + length);
            }
            if (length <= otherLength) {
                if (isLiteral) {
                    return ByteSequence.rangeEquals(0, bArr, 0, ((LiteralBytes) other).bytes, length);
                }
                if (isBounded) {
                    byte[] otherBytes = bounded.bytes;
                    return ByteSequence.rangeEquals(0, bArr, bounded.offset, otherBytes, length);
                }
                return other.substring(0, length).equals(substring(0, length));
            }
            Checks.fail(MessageBuilder.formatPair(length, otherLength, "Ran off end of other: 0, ", ", "));
            return false;
        }
        // Other sequence types decide equality themselves.
        return other.contentEquals(this);
    }
}
