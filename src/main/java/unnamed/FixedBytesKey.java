/*
 * Uses the first 25 bytes as the superclass key while getBytes returns the full array it was
 * given.
 */
package unnamed;

import java.util.Arrays;

public final class FixedBytesKey extends BytesWrapper {
    public final byte[] bytes;

  public FixedBytesKey(byte[] bytes) {
      // copyOfRange pads arrays shorter than 25 bytes with zeros.
      super(Arrays.copyOfRange(bytes, 0, 25));
      this.bytes = bytes;
  }

  @Override
  public final byte[] getBytes() {
      return this.bytes;
  }
}
