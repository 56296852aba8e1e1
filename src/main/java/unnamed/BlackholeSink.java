/*
 * Consumes each write by asking the source to skip byteCount bytes and keeps nothing; flush and
 * close do nothing, and timeout returns Timeout.NONE.
 */
package unnamed;

public final class BlackholeSink implements DataSink {
   @Override
   public final void write(BufferSource source, long byteCount) {
      source.skip(byteCount);
   }

   @Override
   public final void flush() {
   }

   @Override
   public final Timeout timeout() {
      return Timeout.NONE;
   }

   @Override
   public final void close() {
   }
}
