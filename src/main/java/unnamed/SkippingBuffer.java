/*
 * Consumes buffers by skipping their content, with mode deciding how. In mode 0 skip moves the
 * position to the limit so every remaining byte counts as consumed, and other modes leave the
 * buffer untouched.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SkippingBuffer extends BufferConsumer {
    public final byte mode;

    public SkippingBuffer(String str, byte b) {
        super(str);
        this.mode = b;
    }

    private void releaseBuffer(ByteBuffer byteBuffer) {
    }

    @Override
    public final void skip(ByteBuffer byteBuffer) {
        switch (this.mode) {
            case 0:
                ((Buffer) byteBuffer).position(byteBuffer.remaining() + byteBuffer.position());
                return;
            default:
                return;
        }
    }
}
