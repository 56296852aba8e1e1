/*
 * Timing state for reading MPEG program streams. readScrTimestamp looks at nine bytes of a pack
 * header without consuming them and pulls out the 33-bit system clock reference base; readInt32
 * reads a big-endian int. For either kind, the constructor sets all three timestamps to
 * -9223372036854775807, the value readScrTimestamp returns when no timestamp can be read.
 * parseSection loads Util2.f into the scratch reader, marks sync as seen and calls j on the input.
 */
package unnamed;

public final class TsSectionReader {
    public final byte kind;
    public final TimestampCorrector timestampAdjuster;
    public final ByteArrayReader scratch;

    public boolean hasSeenSync;
    public long firstTimestamp;
    public long lastTimestamp;
    public long lastReadTimeUs;
    public boolean hasOutput;
    public boolean hasTimestamp;

    public TsSectionReader(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                TimestampCorrector ts = new TimestampCorrector((long) 0);
                this.timestampAdjuster = ts;
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.lastReadTimeUs = -9223372036854775807L;
                this.scratch = new ByteArrayReader();
                break;
            default:
                TimestampCorrector ts2 = new TimestampCorrector((long) 0);
                this.timestampAdjuster = ts2;
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.lastReadTimeUs = -9223372036854775807L;
                this.scratch = new ByteArrayReader();
        }
    }

    public static int readInt32(int offset, byte[] data) {
        // Big-endian: the bytes 00 00 01 BA give 0x000001BA, which is 442.
        return (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }

    public static long readScrTimestamp(ByteArrayReader source) {
        // The value of b taken before the read is passed back to F afterwards, so the caller's
        // position is unchanged.
        int fieldOffset = source.b;
        // With fewer than nine bytes reported by a(), no timestamp can be read and the unset value
        // is returned.
        if (source.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] sourceData = new byte[9];
        source.e(0, 9, sourceData);
        source.F(fieldOffset);

        byte[] data = sourceData;
        // The top two bits of byte 0 must be 01, and the marker bits in bytes 2, 4, 5 and 8 must
        // be set; otherwise the bytes are not accepted as a timestamp.
        if ((data[0] & 196) != 68 || (data[2] & 4) != 4 || (data[4] & 4) != 4 || (data[5] & 1) != 1 || (data[8] & 3) != 3) {
            return -9223372036854775807L;
        } else {
            // Bits 32 to 30 come from byte 0 bits 5 to 3, bits 29 and 28 from byte 0 bits 1 and 0,
            // bits 27 to 20 from byte 1, bits 19 to 15 and 14 to 13 from byte 2, and bits 12 to 5
            // from byte 3; byte 4 supplies the lowest five bits.
            long scrBase = (((long) data[0]) & 3L) << 28 | (((long) data[0]) & 56) >> 3 << 30 | (((long) data[1]) & 255) << 20 | (((long) data[2]) & 3L) << 13 | (((long) data[2]) & 248) >> 3 << 15 | (((long) data[3]) & 255) << 5;
            return scrBase | (((long) data[4]) & 248) >> 3;
        }
    }

    public final void parseSection(ExtractorInput input) {
        byte kind = this.kind;
        ByteArrayReader scratch = this.scratch;
        switch (kind) {
            case 0:
                // Both kinds do the same three steps: copy all of Util2.f into scratch, set
                // hasSeenSync, then call j on the input.
                scratch.D(Util2.f.length, Util2.f);
                this.hasSeenSync = true;
                input.j();
                break;
            default:
                scratch.D(Util2.f.length, Util2.f);
                this.hasSeenSync = true;
                input.j();
        }
    }
}
