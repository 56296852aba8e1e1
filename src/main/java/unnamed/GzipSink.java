/*
 * Gzip-compresses data written to it and passes the output on to a wrapped sink. The constructor
 * writes the gzip header into a buffered sink. v runs a CRC32 over the raw bytes and then hands
 * them to a raw-deflate sink. close finishes deflation, appends the CRC and input-length trailer,
 * then ends the deflater and closes the buffer.
 */
package unnamed;

import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements z97 {
    /**
     * Set once close has run, so a second close does nothing.
     */
    public boolean closed;
    public final ka6 bufferedSink;
    public final CRC32 crc;
    public final Deflater deflater;
    public final iv1 deflaterSink;

    public GzipSink(z97 sink) {
        ka6 buffered = new ka6(sink);
        this.bufferedSink = buffered;
        // Level -1 is the default compression level; true selects raw deflate without a zlib
        // wrapper, because this class writes the gzip header and trailer itself.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.deflaterSink = new iv1(buffered, deflater);
        this.crc = new CRC32();
        // gzip header: magic, deflate method, no flags, no mtime, no extra flags, unknown OS
        vd0 buffer = buffered.b;
        // 8075 is 0x1f8b, the two gzip ID bytes, followed by method 8 (deflate).
        buffer.J(8075);
        buffer.F(8);
        buffer.F(0);
        buffer.I(0);
        buffer.F(0);
        buffer.F(0);
    }

    @Override // unnamed.z97, java.io.Closeable, java.nio.channels.Channel, java.lang.AutoCloseable
    public final void close() {
        Throwable th;
        Deflater deflater = this.deflater;
        ka6 buffered = this.bufferedSink;
        vd0 buffer = buffered.b;
        if (!this.closed) {
            try {
                iv1 sink = this.deflaterSink;
                // finish followed by a(false) drains the last compressed output before the
                // trailer; without it the deflate stream would be cut short.
                sink.b.finish();
                sink.a(false);
                // gzip stores CRC and input length little-endian; fm5.S is applied to each value
                // before it is written.
                int crcValue = (int) this.crc.getValue();
                if (buffered.c) {
                    throw new IllegalStateException("closed");
                }
                buffer.I(fm5.S(crcValue));
                buffered.a();
                // getBytesRead counts uncompressed input, and the int cast keeps the low 32 bits,
                // which matches gzip's size modulo 2^32: 5,000,000,000 bytes is written as
                // 705,032,704.
                int bytesRead = (int) deflater.getBytesRead();
                if (buffered.c) {
                    throw new IllegalStateException("closed");
                }
                buffer.I(fm5.S(bytesRead));
                buffered.a();
                // Each cleanup step below runs even if an earlier one failed; only the first
                // throwable is kept and rethrown after closed is set.
                th = null;
            } catch (Throwable th3) {
                th = th3;
            }
            try {
                deflater.end();
            } catch (Throwable th4) {
                if (th == null) {
                    th = th4;
                }
            }
            try {
                buffered.close();
            } catch (Throwable th5) {
                if (th == null) {
                    th = th5;
                }
            }
            this.closed = true;
            if (th != null) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override // unnamed.z97, java.io.Flushable, java.nio.channels.WritableByteChannel
    public final void flush() {
        // Flushes through the deflater sink, so compressed bytes so far reach the wrapped sink.
        this.deflaterSink.flush();
    }

    @Override // unnamed.z97
    public final rw7 timeout() {
        return this.bufferedSink.a.timeout();
    }

    @Override // unnamed.z97
    public final void v(vd0 source, long j) {
        // A negative count throws through dh.r with the count in the message; zero returns without
        // touching the CRC or the deflater.
        if (j >= 0) {
            if (j != 0) {
                ex6 segment = source.a;
                segment.getClass();
                long j2 = j;
                while (j2 > 0) {
                    // Walks segments from the head without consuming them, taking the smaller of
                    // the bytes left and the segment's readable span (c - b); for 10,000 bytes
                    // over 8,192-byte segments this is 8,192 then 1,808.
                    int iMin = (int) Math.min(j2, segment.c - segment.b);
                    this.crc.update(segment.a, segment.b, iMin);
                    j2 -= iMin;
                    segment = segment.f;
                    segment.getClass();
                }
                // The CRC pass must come first, because the deflater sink consumes these bytes
                // from the source.
                this.deflaterSink.v(source, j);
                return;
            }
            return;
        }
        dh.r(ul0.e(j, "byteCount < 0: "));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Declared to return RuntimeException so close can write "throw sneakyThrow(th)" and the
        // compiler treats that path as ending.
        throw (T) throwable;
    }
}
