/*
 * Base for readers that decode framed data. The constructor byte picks a scratch object and a
 * result holder, subclasses parse headers from two kinds of buffers, and the shared fields track
 * position, timing and decoding state. Two reset methods restore that state, and either one can
 * swap in a fresh holder of the matching type. Two timestamp helpers peek at the start of a frame,
 * which must begin with a 0xFF byte, and then rewind the buffer.
 */
package unnamed;

public abstract class FrameReader {

    public final Object scratch;
    public byte state;
    public Object output;
    public Object buffer;
    public long timestamp;
    public boolean started;
    public Object reader;
    public long timeUs;
    public long length;
    public long lastPosition;
    public Object cache;
    public int frameCount;
    public boolean seeking;

    /**
     * Id 1 pairs ScratchData(1) with a ResultHolder2. Any other id, for example 0, pairs
     * ScratchData(0) with a HeaderHolder.
     */
    public FrameReader(byte id) {
        switch (id) {
            case 1:
                this.scratch = new ScratchData((byte) 1);
                this.reader = new ResultHolder2();
                break;
            default:
                this.scratch = new ScratchData((byte) 0);
                this.reader = new HeaderHolder();
                break;
        }
    }

    public abstract boolean readHeaders(ByteArrayReader buffer, long streamPosition, HeaderHolder output) throws MalformedDataException;

    /**
     * With resync, the reader becomes a new HeaderHolder and timeUs and state drop to 0. Without
     * it, state becomes 1 and the reader and timeUs are kept. In both cases lastPosition becomes
     * -1 and timestamp becomes 0.
     */
    public void resetDecoder(boolean resync) {
        if (resync) {
            this.reader = new HeaderHolder();
            this.timeUs = 0;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.lastPosition = -1;
        this.timestamp = 0;
    }

    public abstract boolean readHeadersBuffer(BufferReader buffer, long streamPosition, ResultHolder2 output) throws InvalidDataException;

    public void setTimestamp(long timeUs) {
        this.timestamp = timeUs;
    }

    public void setTimestampUs(long timestampUs) {
        this.timestamp = timestampUs;
    }

    // Returns -1 unless the buffer starts with a 0xFF sync byte.
    public long readTimestamp(BufferReader buffer) {
        byte[] data = buffer.data;
        if (data[0] != -1) {
            return -1;
        }
        // The frame type is the high four bits of the third byte, so the array needs at least
        // three bytes. For example, 0x7A gives (0x7A & 0xFF) >> 4 = 7.
        int type = (data[2] & 0xFF) >> 4;
        if (type == 6) {
            // Types 6 and 7 skip four bytes and read an int whose value is dropped. The read only
            // moves the position ahead of the block size read.
            buffer.skipBytes(4);
            buffer.readInt();
        } else if (type == 7) {
            buffer.skipBytes(4);
            buffer.readInt();
        }
        int timestamp = BlockSizeReader.read(type, buffer);
        // The position goes back to 0, so the caller's buffer reads as if it had not been touched.
        buffer.setPosition(0);
        return timestamp;
    }

    // Returns -1 unless the buffer starts with a 0xFF sync byte.
    public long peekTimestamp(ByteArrayReader buffer) {
        byte[] data = buffer.data;
        if (data[0] != -1) {
            return -1;
        }
        int type = (data[2] & 0xFF) >> 4;
        if (type == 6 || type == 7) {
            buffer.skipBytes(4);
            buffer.readInt();
        }
        int timestamp = BlockSizeParser.parse(type, buffer);
        buffer.setPosition(0);
        return timestamp;
    }

    /**
     * Works like resetDecoder, except that a true flag installs a ResultHolder2, the holder the
     * constructor uses for id 1.
     */
    public void resetFrameDecoder(boolean partialFrameReceiver) {
        int newState;
        if (partialFrameReceiver) {
            this.reader = new ResultHolder2();
            this.timeUs = 0;
            newState = 0;
        } else {
            newState = 1;
        }
        this.state = (byte) newState;
        this.lastPosition = -1;
        this.timestamp = 0;
    }
}
