/*
 * Static helpers in three groups: little-endian byte reading and writing; arithmetic on field
 * elements modulo 2^255 − 19 held as ten signed long limbs; and parsing and display of
 * "yyyy-MM-dd'T'HH:mm:ss" UTC timestamps, with a few view, bitmap and notification helpers.
 * Addition and subtraction work limb by limb with no carry. Multiplication and squaring first
 * build 19 wide limbs, then fieldReduce folds the upper nine into the lower ten and
 * carryFieldElement brings each limb back near its width. fieldToBytes then turns a result into
 * its single smallest value and packs it into 32 bytes, using the four static tables. On the date
 * side, formatElapsed feeds formatAge with the elapsed time and with formatDisplayDate's text as a
 * fallback, and formatDuration reshapes that result.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import emotion.onekm.R;

import java.io.DataInput;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * The app's date, time and text helpers, with byte and field arithmetic helpers. Its members that
 * copy library internals and that nothing in the app calls are kept in AppUtilsLibraryCopies.java,
 * out of the build.
 */
public abstract class AppUtils {
    public static final Object lock;
    public static ExecutorService executor;
    /**
     * Byte at which each limb starts in fieldToBytes' 32-byte output. Limb j begins at bit 25.5·j
     * rounded up, so limb 2 starts at bit 51, which is in byte 6.
     */
    public static final int[] byteOffsets = new int[]{0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Bit offset inside that starting byte, the remainder of the same division: limb 2's bit 51
     * gives byte 6, shift 3.
     */
    public static final int[] bitShifts = new int[]{0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Masks for the low 26 bits of even limbs and the low 25 bits of odd limbs, indexed by j & 1.
     */
    public static final int[] limbMasks = new int[]{67108863, 33554431};
    /**
     * Limb widths by parity, used as the carry and borrow shift in fieldToBytes.
     */
    public static final int[] limbBits = new int[]{26, 25};

    /**
     * Reads only bytes 0..3, lowest first, so {1, 2, 3, 4} gives 0x04030201. A top byte of 0x80 or
     * more makes the result negative.
     */
    public static int readIntLe(byte[] bytes) {
        int i = bytes[0] & 255 | (bytes[1] & 255) << 8;
        i |= (bytes[2] & 255) << 16 | (bytes[3] & 255) << 24;
        return i;
    }

    /**
     * readFully overwrites scratch[0..3], so scratch needs at least four bytes. A short stream's
     * EOFException and any other IOException come out wrapped in ReadException.
     */
    public static int readIntFromInput(DataInput in, byte[] scratch) throws ReadException {
        try {
            in.readFully(scratch, 0, 4);
        } catch (IOException e) {
            throw new ReadException(e);
        }
        int i = scratch[0] & 255 | (scratch[1] & 255) << 8;
        i |= (scratch[2] & 255) << 16 | (scratch[3] & 255) << 24;
        return i;
    }

    /**
     * Builds the value from byte 7 down to byte 0, shifting left each time, so data[0] ends up
     * least significant. data needs at least eight bytes.
     */
    public static long readLongLe(byte[] data) {
        long v = (data[7] & 255);
        v = (v << 8) | (data[6] & 255);
        v = (v << 8) | (data[5] & 255);
        v = (v << 8) | (data[4] & 255);
        v = (v << 8) | (data[3] & 255);
        v = (v << 8) | (data[2] & 255);
        v = (v << 8) | (data[1] & 255);
        v = (v << 8) | (data[0] & 255);
        return v;
    }

    /**
     * Unsigned 16-bit read, always 0..65535: bytes 0xFF, 0x01 give 0x01FF = 511.
     */
    public static int readShortLeAt(int offset, byte[] data) {
        int value = data[offset] & 255;
        value |= (data[offset + 1] & 255) << 8;
        return value;
    }

    public static String getViewVisibilityReason(View view) {
        // Returns null only for an attached, VISIBLE view with non-zero alpha; detachment is
        // checked first.
        if (view.isAttachedToWindow()) {
            int visibility = view.getVisibility();
            if (visibility == View.GONE) {
                return "viewGone";
            } else if (visibility == View.INVISIBLE) {
                return "viewInvisible";
            } else if (visibility != View.VISIBLE) {
                return "viewNotVisible";
            } else if (view.getAlpha() == 0.0F) {
                return "viewAlphaZero";
            } else {
                return null;
            }
        } else {
            return "notAttached";
        }
    }

    /**
     * The message is formatted only when the check fails, so a passing call does no formatting
     * work.
     */
    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    // Field elements are ten limbs of alternately 26 and 25 bits, reduced modulo 2^255 - 19.
    public static void carryFieldElement(long[] limbs) {
        // The array needs at least 11 slots, because limbs[10] takes the carry out of limb 9 and
        // must start at zero.
        limbs[10] = 0L;
        int i = 0;

        // Each pass carries an even limb into the odd one after it, then that odd limb into the
        // next. Division truncates toward zero, so a negative limb keeps a negative remainder.
        // Example: limb 0 = 3·2^26 + 5 becomes 5 and adds 3 to limb 1.
        for(i = 0; i < 10; i += 2) {
            long carry = limbs[i] / 67108864L;
            limbs[i] -= carry << 26;
            limbs[i + 1] += carry;
            carry = limbs[i + 1] / 33554432L;
            limbs[i + 1] -= carry << 25;
            limbs[i + 2] += carry;
        }

        // Limb 10 sits at bit 255, and 2^255 equals 19 modulo the prime, so its value is added to
        // limb 0 times 19, built as shift 4 plus shift 1 plus one.
        limbs[0] += limbs[10] << 4;
        limbs[0] += limbs[10] << 1;
        limbs[0] += limbs[10];
        limbs[10] = 0L;
        // One more carry from limb 0 into limb 1, which can leave limb 1 slightly above 25 bits.
        long carry = limbs[0] / 67108864L;
        limbs[0] -= carry << 26;
        limbs[1] += carry;
    }

    // Constant-time copy of source into destination when flag is 1.
    public static void conditionalMove(long[] destination, long[] source, int flag) {
        // mask = −flag is all ones for flag 1 and zero for flag 0, so each limb becomes source's
        // or stays unchanged; flag must be 0 or 1. Limbs pass through int, so each must fit in 32
        // bits.
        int dstVal = 0;
        int srcVal = 0;

        int bitCount;
        int mask;
        for(bitCount = 0; bitCount < 10; ++bitCount) {
            dstVal = (int)destination[bitCount];
            srcVal = (int)source[bitCount];
            mask = -flag;
            destination[bitCount] = (long)(dstVal ^ mask & (dstVal ^ srcVal));
        }

    }

    /**
     * The product goes into a fresh 19-slot array, and only its low ten limbs are copied out at
     * the end, so result may be the same array as left or right.
     */
    public static void fieldMultiply(long[] result, long[] left, long[] right) {
        long[] wideResult = new long[19];
        fieldMultiplyWide(wideResult, left, right);
        fieldReduce(wideResult);
        carryFieldElement(wideResult);
        System.arraycopy(wideResult, 0, result, 0, 10);
    }

    // Folds limbs 10..18 back into 0..8 (multiplying by 19).
    public static void fieldReduce(long[] input) {
        // Limb 10+k sits exactly 255 bits above limb k and has the same width, so each high limb
        // is added ten places lower times 19. Limbs 10..18 are read but not cleared, so callers
        // keep only the low ten.
        input[8] += input[18] << 4;
        input[8] += input[18] << 1;
        input[8] += input[18];
        input[7] += input[17] << 4;
        input[7] += input[17] << 1;
        input[7] += input[17];
        input[6] += input[16] << 4;
        input[6] += input[16] << 1;
        input[6] += input[16];
        input[5] += input[15] << 4;
        input[5] += input[15] << 1;
        input[5] += input[15];
        input[4] += input[14] << 4;
        input[4] += input[14] << 1;
        input[4] += input[14];
        input[3] += input[13] << 4;
        input[3] += input[13] << 1;
        input[3] += input[13];
        input[2] += input[12] << 4;
        input[2] += input[12] << 1;
        input[2] += input[12];
        input[1] += input[11] << 4;
        input[1] += input[11] << 1;
        input[1] += input[11];
        input[0] += input[10] << 4;
        input[0] += input[10] << 1;
        input[0] += input[10];
    }

    /**
     * Same terms as fieldMultiplyWide with both inputs equal. Each cross pair i<j appears once and
     * is doubled, and odd-by-odd pairs are doubled again: t4 has 4·input[1]·input[3], and t2 has
     * 2·input[1]². v0, v8 and v9 are those doublings done in advance. result is written only at
     * the end, so it may be input.
     */
    public static void fieldSquare(long[] result, long[] input) {
        long v0 = input[0] * 2L;
        long v8 = input[8] * 2L;
        long v9 = input[9] * 2L;
        long t0 = input[0] * input[0];
        long t1 = v0 * input[1];
        long t2 = 2L * (input[0] * input[2] + input[1] * input[1]);
        long t3 = 2L * (input[0] * input[3] + input[1] * input[2]);
        long t4 = v0 * input[4] + 4L * input[1] * input[3] + input[2] * input[2];
        long t5 = 2L * (input[0] * input[5] + input[1] * input[4] + input[2] * input[3]);
        long t6 = 2L * (input[0] * input[6] + 2L * input[1] * input[5] + input[2] * input[4] + input[3] * input[3]);
        long t7 = 2L * (input[0] * input[7] + input[1] * input[6] + input[2] * input[5] + input[3] * input[4]);
        long t8 = 2L * (input[0] * input[8] + input[2] * input[6] + 2L * (input[1] * input[7] + input[3] * input[5])) + input[4] * input[4];
        long t9 = 2L * (input[0] * input[9] + input[1] * input[8] + input[2] * input[7] + input[3] * input[6] + input[4] * input[5]);
        long t10 = 2L * (2L * (input[1] * input[9] + input[3] * input[7]) + input[2] * input[8] + input[4] * input[6] + input[5] * input[5]);
        long t11 = 2L * (input[2] * input[9] + input[3] * input[8] + input[4] * input[7] + input[5] * input[6]);
        long t12 = 2L * (2L * (input[3] * input[9] + input[5] * input[7]) + input[4] * input[8]) + input[6] * input[6];
        long t13 = 2L * (input[4] * input[9] + input[5] * input[8] + input[6] * input[7]);
        long t14 = 2L * (2L * input[5] * input[9] + input[6] * input[8] + input[7] * input[7]);
        long t15 = 2L * (input[6] * input[9] + input[7] * input[8]);
        long t16 = 4L * input[7] * input[9] + input[8] * input[8];
        long t17 = v8 * input[9];
        long t18 = v9 * input[9];
        long[] intermediate = new long[]{t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16, t17, t18};
        fieldReduce(intermediate);
        carryFieldElement(intermediate);
        System.arraycopy(intermediate, 0, result, 0, 10);
    }

    // Products of two odd-indexed (25-bit) limbs are doubled.
    public static void fieldMultiplyWide(long[] result, long[] left, long[] right) {
        // result needs 19 slots, and slot j sums left[i]·right[j−i]. The doubling comes from limb
        // positions: limb 1 starts at bit 26, so limb1·limb1 lands at bit 52, one bit above
        // product limb 2 at bit 51. result must not be left or right, because slots are written
        // while inputs are still read.
        result[0] = left[0] * right[0];
        long shifted1 = left[0] * right[1];
        shifted1 += left[1] * right[0];
        result[1] = shifted1;
        long shifted2 = left[0] * right[2];
        shifted2 += 2L * left[1] * right[1];
        shifted2 += left[2] * right[0];
        result[2] = shifted2;
        long shifted3 = left[0] * right[3];
        shifted3 += left[1] * right[2];
        shifted3 += left[2] * right[1];
        shifted3 += left[3] * right[0];
        result[3] = shifted3;
        long shifted4 = left[0] * right[4];
        shifted4 += 2L * (left[1] * right[3]);
        shifted4 += left[2] * right[2];
        shifted4 += 2L * (left[3] * right[1]);
        shifted4 += left[4] * right[0];
        result[4] = shifted4;
        long shifted5 = left[0] * right[5];
        shifted5 += left[1] * right[4];
        shifted5 += left[2] * right[3];
        shifted5 += left[3] * right[2];
        shifted5 += left[4] * right[1];
        shifted5 += left[5] * right[0];
        result[5] = shifted5;
        long shifted6 = left[0] * right[6];
        shifted6 += 2L * left[1] * right[5];
        shifted6 += left[2] * right[4];
        shifted6 += 2L * left[3] * right[3];
        shifted6 += left[4] * right[2];
        shifted6 += 2L * left[5] * right[1];
        shifted6 += left[6] * right[0];
        result[6] = shifted6;
        long shifted7 = left[0] * right[7];
        shifted7 += left[1] * right[6];
        shifted7 += left[2] * right[5];
        shifted7 += left[3] * right[4];
        shifted7 += left[4] * right[3];
        shifted7 += left[5] * right[2];
        shifted7 += left[6] * right[1];
        shifted7 += left[7] * right[0];
        result[7] = shifted7;
        long shifted8 = left[0] * right[8];
        shifted8 += 2L * left[1] * right[7];
        shifted8 += left[2] * right[6];
        shifted8 += 2L * left[3] * right[5];
        shifted8 += left[4] * right[4];
        shifted8 += 2L * left[5] * right[3];
        shifted8 += left[6] * right[2];
        shifted8 += 2L * left[7] * right[1];
        shifted8 += left[8] * right[0];
        result[8] = shifted8;
        long shifted9 = left[0] * right[9];
        shifted9 += left[1] * right[8];
        shifted9 += left[2] * right[7];
        shifted9 += left[3] * right[6];
        shifted9 += left[4] * right[5];
        shifted9 += left[5] * right[4];
        shifted9 += left[6] * right[3];
        shifted9 += left[7] * right[2];
        shifted9 += left[8] * right[1];
        shifted9 += left[9] * right[0];
        result[9] = shifted9;
        // From slot 10 on, only pairs with both indices below ten remain. The odd-by-odd pairs are
        // summed first and doubled once with the *= 2L.
        long shifted10 = left[1] * right[9];
        shifted10 += left[3] * right[7];
        shifted10 += left[5] * right[5];
        shifted10 += left[7] * right[3];
        shifted10 += left[9] * right[1];
        shifted10 *= 2L;
        shifted10 += left[2] * right[8];
        shifted10 += left[4] * right[6];
        shifted10 += left[6] * right[4];
        shifted10 += left[8] * right[2];
        result[10] = shifted10;
        long shifted11 = left[2] * right[9];
        shifted11 += left[3] * right[8];
        shifted11 += left[4] * right[7];
        shifted11 += left[5] * right[6];
        shifted11 += left[6] * right[5];
        shifted11 += left[7] * right[4];
        shifted11 += left[8] * right[3];
        shifted11 += left[9] * right[2];
        result[11] = shifted11;
        long shifted12 = left[3] * right[9];
        shifted12 += left[5] * right[7];
        shifted12 += left[7] * right[5];
        shifted12 += left[9] * right[3];
        shifted12 *= 2L;
        shifted12 += left[4] * right[8];
        shifted12 += left[6] * right[6];
        shifted12 += left[8] * right[4];
        result[12] = shifted12;
        long shifted13 = left[4] * right[9];
        shifted13 += left[5] * right[8];
        shifted13 += left[6] * right[7];
        shifted13 += left[7] * right[6];
        shifted13 += left[8] * right[5];
        shifted13 += left[9] * right[4];
        result[13] = shifted13;
        long shifted14 = left[5] * right[9];
        shifted14 += left[7] * right[7];
        shifted14 += left[9] * right[5];
        shifted14 *= 2L;
        shifted14 += left[6] * right[8];
        shifted14 += left[8] * right[6];
        result[14] = shifted14;
        long shifted15 = left[6] * right[9];
        shifted15 += left[7] * right[8];
        shifted15 += left[8] * right[7];
        shifted15 += left[9] * right[6];
        result[15] = shifted15;
        long shifted16 = left[7] * right[9];
        shifted16 += left[9] * right[7];
        shifted16 *= 2L;
        shifted16 += left[8] * right[8];
        result[16] = shifted16;
        long shifted17 = left[8] * right[9];
        shifted17 += left[9] * right[8];
        result[17] = shifted17;
        // Limb 9 times limb 9 is odd by odd, hence the factor 2.
        long shifted18 = 2L * left[9] * right[9];
        result[18] = shifted18;
    }

    /**
     * No carry is done, so limbs may turn negative; fieldToBytes borrows them back into range.
     * result may be one of the inputs, since each slot is read before it is written.
     */
    public static void fieldSubtract(long[] result, long[] left, long[] right) {
        for(int i = 0; i < 10; ++i) {
            result[i] = left[i] - right[i];
        }

    }

    // Fully reduces the element and packs it into 32 little-endian bytes in constant time.
    public static byte[] fieldToBytes(long[] value) {
        // Works on a copy of the first ten limbs, so the caller's array is left as it was.
        long[] temp = Arrays.copyOf(value, 10);

        for (int pass = 0; pass < 2; pass++) {
            for (int j = 0; j < 9; j++) {
                long limb = temp[j];
                int bits = limbBits[j & 1];
                // (limb >> 31 & limb) is the limb when it is negative and fits in an int, else
                // zero; shifting by the width and negating gives how many units of 2^bits to add.
                // With 26 bits, −5 gives borrow 1: the limb becomes 67108859 and the next limb
                // loses 1.
                int borrow = -(int)((limb >> 31 & limb) >> bits);
                temp[j] = limb + (borrow << bits);
                temp[j + 1] -= (long)borrow;
            }
            long top = temp[9];
            int borrow = -(int)((top >> 31 & top) >> 25);
            temp[9] = top + (borrow << 25);
            // A unit above limb 9 is 2^255, so the top limb's borrow is charged to limb 0 times
            // 19. That can make limb 0 negative again, which is why there are two passes.
            temp[0] -= borrow * 19L;
        }

        // A last borrow on limb 0 alone, so limb 0 ends non-negative.
        long first = temp[0];
        int firstBorrow = -(int)((first >> 31 & first) >> 26);
        temp[0] = first + (firstBorrow << 26);
        temp[1] -= (long)firstBorrow;

        // Two carry passes cut each limb to its width and push the excess up: a 26-bit limb of
        // 2^26 + 7 becomes 7 and adds 1 to the next limb.
        for (int pass = 0; pass < 2; pass++) {
            for (int j = 0; j < 9; j++) {
                long limb = temp[j];
                int parity = j & 1;
                int bits = limbBits[parity];
                temp[j] = limb & limbMasks[parity];
                temp[j + 1] += (long)(int)(limb >> bits);
            }
        }

        // Anything above 25 bits in limb 9 is folded into limb 0 times 19.
        long top = temp[9];
        temp[9] = top & 0x1ffffffL;
        temp[0] = (int)(top >> 25) * 19L + temp[0];
        // mask starts all ones only when limb 0 is at least 67108845 (2^26 − 19), the prime's
        // lowest limb.
        int mask = ~((int)temp[0] - 67108845 >> 31);

        // t is all ones only when the limb equals its full mask. The shift-and-AND ladder combines
        // all 32 bits into bit 31, and >> 31 spreads that bit, so mask stays set only when every
        // limb is at its maximum, that is, when the value is at least the prime.
        for (int j = 1; j < 10; j++) {
            int t = ~((int)temp[j] ^ limbMasks[j & 1]);
            int t0 = t & t << 16;
            int t1 = t0 & t0 << 8;
            int t2 = t1 & t1 << 4;
            int t3 = t2 & t2 << 2;
            mask &= (t3 & t3 << 1) >> 31;
        }

        // With mask set, the prime's limbs (0x3ffffed, then alternately 0x1ffffff and 0x3ffffff)
        // are subtracted, leaving the value below the prime. With mask clear, nothing changes.
        temp[0] -= (long)(0x3ffffed & mask);
        long oddMask = 0x1ffffff & mask;
        temp[1] = temp[1] - oddMask;
        for (int j = 2; j < 10; j += 2) {
            temp[j] -= (long)(0x3ffffff & mask);
            temp[j + 1] -= oddMask;
        }

        // Moves each limb to its bit offset within its starting byte: limb 1, at bit 26, is
        // shifted by 2 and written from byte 3.
        for (int j = 0; j < 10; j++) {
            temp[j] <<= bitShifts[j];
        }

        byte[] output = new byte[32];

        // Neighbouring limbs share a boundary byte, so each byte is ORed rather than assigned. At
        // most four bytes are touched per limb, the last at index 31.
        for (int j = 0; j < 10; j++) {
            int offset = byteOffsets[j];
            long limb = temp[j];
            output[offset] = (byte)(int)(output[offset] | limb & 255L);
            output[offset + 1] = (byte)(int)(output[offset + 1] | limb >> 8 & 255L);
            output[offset + 2] = (byte)(int)(output[offset + 2] | limb >> 16 & 255L);
            output[offset + 3] = (byte)(int)(output[offset + 3] | limb >> 24 & 255L);
        }

        return output;
    }

    public static void fieldAdd(long[] result, long[] left, long[] right) {
        for(int i = 0; i < 10; ++i) {
            result[i] = left[i] + right[i];
        }

    }

    public static boolean saveBitmap(String filePath, Bitmap bitmap) {
        try {
            // The parent directory is the text before the last separator. mkdirs' result is not
            // checked: a directory that still doesn't exist shows up as FileNotFoundException from
            // the stream, and the method returns false.
            File file = new File(filePath.substring(0, filePath.lastIndexOf(File.separator)));
            if (!file.isDirectory()) {
                file.mkdirs();
            }

            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                // Writes JPEG at quality 100. The stream is closed before true is returned, and a
                // failure while closing also returns false.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static int hashWithSeed(String seed, int baseHash) {
        // Hands baseHash, the multiplier 31 and seed to CallbackHelper.combine and returns its
        // result unchanged.
        return CallbackHelper.combine(baseHash, 31, seed);
    }

    public static final byte[] encodeToBytes(CharsetEncoder encoder, CharSequence text, int index, int len) {
        try {
            // Throws NullPointerException at once for a null encoder.
            encoder.getClass();
            if (text instanceof String) {
                // Only the whole String, with index 0 and len equal to its length, skips the
                // substring. Both String paths use the encoder's charset through getBytes rather
                // than the encoder itself, so its error settings don't apply there.
                if (index == 0) {
                    String string = (String) text;
                    if (len == string.length()) {
                        byte[] bytes = string.getBytes(encoder.charset());
                        bytes.getClass();
                        return bytes;
                    }
                }
                // substring and CharBuffer.wrap both take len as the exclusive end position, so
                // the range is index up to len.
                byte[] bytes = ((String) text).substring(index, len).getBytes(encoder.charset());
                bytes.getClass();
                return bytes;
            }
            ByteBuffer buffer = encoder.encode(CharBuffer.wrap(text, index, len));
            boolean hasArray = buffer.hasArray();
            byte[] result = null;
            // The buffer's backing array is returned as is only when it starts at offset 0 and
            // holds exactly the encoded bytes; otherwise the remaining bytes are copied out.
            if (hasArray && buffer.arrayOffset() == 0) {
                byte[] array = buffer.array();
                if (array.length == buffer.remaining()) {
                    result = array;
                }
            }
            if (result == null) {
                byte[] copy = new byte[buffer.remaining()];
                buffer.get(copy);
                return copy;
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as CharacterCodingException pass through unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    public static StatusBarNotification[] getActiveNotifications2(Context context) {
        StatusBarNotification[] empty = new StatusBarNotification[0];

        try {
            // Any Throwable, including one raised from a null manager, gives an empty array, never
            // null.
            return getNotificationManager(context).getActiveNotifications();
        } catch (Throwable e) {
            return empty;
        }
    }

    public static int daysSince(String dateStr) {
        // Years between dateStr and now, read by Calendar.YEAR (1) and DAY_OF_YEAR (6). With
        // language "ko" the result is always the year difference plus one. Otherwise it is the
        // year difference, one less until the start's day of year is reached. Example: year
        // difference 24, start day 153, today day 61: 25 for "ko", 23 otherwise.
        boolean korean = "ko".equalsIgnoreCase(Locale.getDefault().getLanguage());
        if (!TextUtils.isEmpty(dateStr)) {
            // The string is parsed as midnight UTC and read in UTC. Empty or unparsable input
            // returns 0.
            DateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = format.parse(dateStr);
                Calendar start = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                Calendar now = new GregorianCalendar();
                start.setTime(date);
                now.setTime(new Date());
                // now uses the device's default zone while start is read in UTC, so near midnight
                // the two readings can fall on different days or years.
                int diffYear = now.get(1) - start.get(1);
                int countedYears = korean ? diffYear + 1 : diffYear;
                if (!korean && now.get(6) < start.get(6)) {
                    return diffYear - 1;
                }
                return countedYears;
            } catch (ParseException e) {
                return 0;
            }
        }
        return 0;
    }

    public static long timeDifference(String d1, String d2) {
        // Only d2 is checked for emptiness. An empty d1 fails to parse, which also gives −1.
        if (TextUtils.isEmpty(d2)) {
            return -1L;
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long time1;
        long time2;
        try {
            Date date2 = format.parse(d2);
            // DateFormat.parse reads from the start of the text and ignores anything after the
            // seconds. The result is d1 minus d2 in milliseconds, so one minute apart gives 60000,
            // negative when d1 is earlier.
            time1 = format.parse(d1).getTime();
            time2 = date2.getTime();
        } catch (ParseException e) {
            return -1L;
        }
        return time1 - time2;
    }

    public static String formatDuration(int option, String endDateTime) {
        String elapsed = formatElapsed(endDateTime);
        // Options 0 and 2 replace any result without "~", meaning the over-a-week fallback date or
        // an empty string, with "~1 week". Option 1 strips "~", so "~3 day" becomes "3 day". Other
        // options return formatAge's text unchanged.
        switch(option) {
            case 0:
            case 2:
                if (!elapsed.contains("~")) {
                    elapsed = "~1 week";
                }
                break;
            case 1:
                elapsed = elapsed.replace("~", "");
        }

        return elapsed;
    }

    public static String formatElapsed(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(timeStr);
            // Elapsed time is now minus the parsed UTC instant. formatDisplayDate parses the same
            // string again to build the fallback shown past a week.
            return formatAge(new Date().getTime() - date.getTime(), formatDisplayDate(timeStr));
        } catch (ParseException e) {
            return "";
        }
    }

    public static long parseTimestamp(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return 0L;
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Returns epoch milliseconds, reading the string as UTC; empty or unparsable input
            // gives 0.
            return format.parse(timeStr).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String formatDisplayDate(String timeStr) {
        String formatted = "";
        if (!TextUtils.isEmpty(timeStr)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = format.parse(timeStr);
                // The instant is shown in the device's zone, so the day can shift: 23:30 UTC seen
                // nine hours ahead shows the next day. The time part is dropped later, keeping the
                // first ten characters, "yyyy.MM.dd".
                SimpleDateFormat display = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                display.setTimeZone(TimeZone.getDefault());
                formatted = display.format(Long.valueOf(date.getTime()));
            } catch (ParseException e) {
            }
        }

        // Empty or unparsable input yields an empty string.
        return formatted.isEmpty() ? formatted : formatted.substring(0, 10);
    }

    public static String formatRenewalRemaining(long expiryTimeMs, androidx.fragment.app.FragmentActivity context) {
        long remainingMs = expiryTimeMs - System.currentTimeMillis();
        // Truncates toward zero, so an expiry 500 ms past still gives 0 seconds. That is not
        // negative, so it shows as 0 minutes rather than the expired text.
        long remainingSeconds = remainingMs/1000;

        if (remainingSeconds < 0) {
            return context.getString(R.string.id_shop_renewal_221);
        } else {
            long days;
            int daysInt = 0;
            // Whole days are removed before hours are taken, so hours stay below 24.
            if (remainingSeconds >= 86400L) {
                days = remainingSeconds / 86400L;
                daysInt = (int)days;
                remainingSeconds -= (long)(daysInt * 86400);
            }

            long hours = remainingSeconds / 3600L;
            int hoursInt = (int)hours;
            long minutes = remainingSeconds % 3600L / 60L;
            int minutesInt = (int)minutes;

            // Only the largest unit is shown: 90061 s gives 1 day; 7260 s gives 2 hours; 59 s
            // gives 0 minutes.
            if (daysInt > 0) {
                return context.getString(R.string.id_shop_renewal_088, daysInt);
            } else {
                return hoursInt > 0 ? context.getString(R.string.id_shop_renewal_086, hoursInt) : context.getString(R.string.id_shop_renewal_220, minutesInt);
            }
        }

    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static String formatAge(long elapsedMillis, String fallbackDateStr) {
        // Milliseconds are truncated to whole seconds, and each bucket divides with truncation:
        // 5,400,000 ms is 5400 s, giving "~1 hrs".
        int totalSeconds = (int)(elapsedMillis / (long)1000);

        if (totalSeconds < 60) {
            // A future time, giving negative elapsed seconds, is shown as 0 seconds.
            int secondsAgo = totalSeconds < 0 ? 0 : totalSeconds;
            return TextJoiner.join(secondsAgo, "~", " sec");
        }

        int minutes;
        if (totalSeconds < 3600) {
            minutes = totalSeconds / 60;
            return "~" + minutes + " min";
        }

        int hours;
        if (totalSeconds < 86400) {
            hours = totalSeconds / 3600;
            return "~" + hours + " hrs";
        }

        int days;
        // Below 604800 s, seven days, the age is counted in days. From seven days on, the caller's
        // date text is returned instead.
        if (totalSeconds < 604800) {
            days = totalSeconds / 86400;
            return "~" + days + " day";
        }

        return fallbackDateStr;
    }

    public static String formatHourMinute(long millis) {
        // Uses the device's default time zone and locale.
        return new SimpleDateFormat("HH:mm").format(new Date(millis));
    }

    public static String formatClock(long millis) {
        Object[] parts = new Object[3];
        // Fields come straight from the millisecond count with no time zone, and hours wrap at 24:
        // 3,723,000 ms gives "01:02:03".
        long seconds = millis / 1000L % 60L;
        long minutes = millis / 60000L % 60L;
        parts[0] = millis / 3600000L % 24L;
        parts[1] = minutes;
        parts[2] = seconds;
        return String.format("%02d:%02d:%02d", parts);
    }

    public static String formatMonthDay(long millis) {
        // E is the short weekday name in the default locale, and the date is in the device's zone.
        return new SimpleDateFormat("MM.dd (E)").format(new Date(millis));
    }

    /**
     * Writes value lowest byte first into bytes 0..3, the inverse of readIntLe, then zeroes 4..15,
     * so bytes needs at least 16 slots.
     */
    public static void writeIntLe(int value, byte[] bytes) {
        bytes[0] = (byte)value;
        bytes[1] = (byte)(value >> 8);
        bytes[2] = (byte)(value >> 16);
        bytes[3] = (byte)(value >> 24);
        bytes[4] = 0;
        bytes[5] = 0;
        bytes[6] = 0;
        bytes[7] = 0;
        bytes[8] = 0;
        bytes[9] = 0;
        bytes[10] = 0;
        bytes[11] = 0;
        bytes[12] = 0;
        bytes[13] = 0;
        bytes[14] = 0;
        bytes[15] = 0;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as it is, checked or
        // not. The declared return type only lets callers write "throw"; the method never returns.
        throw (T) thrown;
    }

    static {
        // Assigned once, when the class is first initialized.
        lock = new Object();
    }
}
