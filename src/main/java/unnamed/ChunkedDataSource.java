/*
 * Reads a stream in which each blockSize bytes of data are followed by one length byte and that
 * many 16-byte units of metadata, and hands only the data bytes to callers. The remaining counter
 * tracks what is left of the current data block. When it reaches zero, read consumes the length
 * byte and metadata before serving more data. Non-empty metadata goes as one sample to the
 * loadable's metadataOutput.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class ChunkedDataSource implements ListenerRegistry {
    public final int blockSize;
    public final MediaLoadable trackOutput;
    public final byte[] singleByte;
    public final ListenerRegistry upstream;
    /**
     * Data bytes left before the next length byte; it starts at a full block, so the stream is
     * read as opening with data.
     */
    public int remaining;

    public ChunkedDataSource(ListenerRegistry upstream, int blockSize, MediaLoadable loadable) {
        FlowFactory.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.trackOutput = loadable;
        this.singleByte = new byte[1];
        this.remaining = blockSize;
    }

    @Override
    public final long open(RequestState request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addTransferListener(ListenerCallback listener) {
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining == 0) {
            int metadataLength;
            if (this.upstream.read(this.singleByte, 0, 1) == -1) {
                return -1;
            }
            // The length byte counts metadata in blocks of 16 bytes.
            if ((metadataLength = (this.singleByte[0] & 0xFF) << 4) != 0) {
                // A length byte of 0x02 gives 32 bytes here; the largest, 0xFF, gives 4080.
                byte[] metadata = new byte[metadataLength];
                int position = 0;
                int toRead = metadataLength;
                // Upstream reads may return fewer bytes than asked, so this loops; end of stream
                // here returns -1 with remaining still zero.
                while (toRead > 0) {
                    int count = this.upstream.read(metadata, position, toRead);
                    if (count == -1) {
                        return -1;
                    }
                    position += count;
                    toRead -= count;
                }
                // Trailing zero padding is dropped, so a block of only zeros writes nothing.
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    metadataLength += -1;
                }
                if (metadataLength > 0) {
                    ByteReader reader = new ByteReader(metadata, metadataLength);
                    MediaLoadable loadable = this.trackOutput;
                    // The first metadata sample is stamped at seekTimeUs, later ones at the larger
                    // of that and the period's largest queued timestamp.
                    long timeUs = !loadable.seenMetadata ? loadable.seekTimeUs : Math.max(loadable.period.getLargestQueuedTimestampUs(true), loadable.seekTimeUs);
                    int sampleSize = reader.bytesLeft();
                    SampleSink output = loadable.metadataOutput;
                    output.getClass();
                    output.sampleData(sampleSize, reader);
                    output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
                    loadable.seenMetadata = true;
                }
            }
            this.remaining = this.blockSize;
        }
        // Capping the request at remaining keeps a read from running into the next length byte;
        // with remaining 100 and length 4096, at most 100 bytes come back.
        int bytesRead = this.upstream.read(buffer, offset, Math.min(this.remaining, length));
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
        }
        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
