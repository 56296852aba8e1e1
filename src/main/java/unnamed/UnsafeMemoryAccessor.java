/*
 * Reads and writes booleans, floats and doubles at raw offsets in a target object through
 * sun.misc.Unsafe. Floats and doubles travel as their int and long bit patterns. Booleans go
 * through UnsafeBytes helpers chosen by its byte-order flag. Unsafe performs no bounds or type
 * checks, so each offset must match a field of the right width in the target.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
   public final byte mode;

   public UnsafeMemoryAccessor(Unsafe unsafe, byte mode) {
      // The base class receives a fixed tag of 5, while the caller's mode is kept in this class.
      super(unsafe, (byte) 5);
      this.mode = mode;
   }

   @Override
   public final boolean getBoolean(Object target, long offset) {
      switch (this.mode) {
         case 0:
            // The helper used is chosen by UnsafeBytes.BIG_ENDIAN, so one code path serves both
            // byte orders.
            return UnsafeBytes.BIG_ENDIAN ? UnsafeBytes.getBooleanBigEndian(target, offset) : UnsafeBytes.getBooleanLittleEndian(target, offset);
         default:
            return UnsafeBytes.BIG_ENDIAN ? UnsafeBytes.getBooleanBigEndian(target, offset) : UnsafeBytes.getBooleanLittleEndian(target, offset);
      }
   }

   @Override
   public final double getDouble(Object target, long offset) {
      byte mode = this.mode;
      Unsafe unsafe = this.unsafe;
      switch (mode) {
         case 0:
            // Reads eight bytes as a long and reinterprets the bits; 0x3FF0000000000000 reads back
            // as 1.0.
            return Double.longBitsToDouble(unsafe.getLong(target, offset));
         default:
            return Double.longBitsToDouble(unsafe.getLong(target, offset));
      }
   }

   @Override
   public final float getFloat(Object target, long offset) {
      byte mode = this.mode;
      Unsafe unsafe = this.unsafe;
      switch (mode) {
         case 0:
            // Reads four bytes as an int and reinterprets the bits; 0x3F800000 reads back as 1.0f.
            return Float.intBitsToFloat(unsafe.getInt(target, offset));
         default:
            return Float.intBitsToFloat(unsafe.getInt(target, offset));
      }
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      switch (this.mode) {
         case 0:
            // Writes mirror the reads, using the same byte-order flag to pick the helper.
            if (UnsafeBytes.BIG_ENDIAN) {
               UnsafeBytes.putBooleanBigEndian(target, offset, value);
            } else {
               UnsafeBytes.putBooleanLittleEndian(target, offset, value);
            }
            return;
         default:
            if (UnsafeBytes.BIG_ENDIAN) {
               UnsafeBytes.putBooleanBigEndian(target, offset, value);
            } else {
               UnsafeBytes.putBooleanLittleEndian(target, offset, value);
            }
            return;
      }
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      switch (this.mode) {
         case 0: {
            // doubleToLongBits maps every NaN to one canonical pattern, so any NaN payload is lost
            // on write.
            long bits = Double.doubleToLongBits(value);
            unsafe.putLong(target, offset, bits);
            return;
         }
         default: {
            long bits = Double.doubleToLongBits(value);
            unsafe.putLong(target, offset, bits);
            return;
         }
      }
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      byte mode = this.mode;
      Unsafe unsafe = this.unsafe;
      switch (mode) {
         case 0:
            // floatToIntBits likewise collapses every NaN to the canonical pattern before the four
            // bytes are stored.
            unsafe.putInt(target, offset, Float.floatToIntBits(value));
            return;
         default:
            unsafe.putInt(target, offset, Float.floatToIntBits(value));
            return;
      }
   }
}
