/*
 * Computes and checks the EAN/UPC check digit of a digit string, and holds the bar and space width
 * tables for the digits. computeCheckDigit triples the sum of the digits at odd positions counted
 * from the right, adds the other digits, and returns what is needed to reach a multiple of ten.
 * isValid compares that result with the last character. A non-digit throws
 * ChecksumFormatException, which is passed on as an unchecked throwable.
 */
package unnamed;

public abstract class LuhnValidator extends ContentComposable {
    public static final int[] WEIGHTS_3 = {1, 1, 1};
    public static final int[] WEIGHTS_5 = {1, 1, 1, 1, 1};
    public static final int[] WEIGHTS_6 = {1, 1, 1, 1, 1, 1};

    // Bar and space widths of the digits 0 to 9 in the EAN/UPC odd-parity (L) code. Rows 10 to 19
    // of REVERSED_TABLE hold them reversed, which is the even-parity (G) code.
    public static final int[][] DIGIT_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };

    /**
     * arraycopy copies references, so rows 0 to 9 are the same arrays as DIGIT_PATTERNS; rows 10
     * to 19 are new arrays.
     */
    public static final int[][] REVERSED_TABLE = new int[20][];

    static {
        System.arraycopy(DIGIT_PATTERNS, 0, REVERSED_TABLE, 0, 10);
        int r=10;
        for (; r<20; ++r) {
            // For example, digit 0's row {3, 2, 1, 1} becomes row 10, {1, 1, 2, 3}.
            final int[] row = DIGIT_PATTERNS[r - 10];
            int[] rev = new int[row.length];
            for (int c=0; c<row.length; c++) {
                rev[c] = row[row.length - c - 1];
            }
            REVERSED_TABLE[r] = rev;
        }
    }

    public static boolean isValid(CharSequence seq) {
        final int len = seq.length();
        int check=0;
        // An empty sequence has no check digit and is never valid.
        if (len!=0){
            final int lastIdx = len-1;
            final char last = seq.charAt(lastIdx);
            // Character.digit gives -1 for a non-digit last character, and that value is then
            // compared like any other.
            final int digit=Character.digit(last,10);
            check = digit;
        }else {
            return false;
        }
        // The check digit is computed from every character except the last, which is the one being
        // checked.
        return computeCheckDigit(seq.subSequence(0, len - 1)) == check;
    }


    public static int computeCheckDigit(CharSequence idx) {
        try {
            int sum = 0;
            // Starting at the rightmost character and stepping by two picks the positions that are
            // weighted by 3.
            int i = idx.length() - 1;
            while (true) {
                int j = 0;
                if (i < 0) {
                    break;
                }
                else {
                    int d = idx.charAt(i) - '0';
                    if (0 <= d) {
                        if (d <= 9) {
                            j = 1;
                        }
                    }
                    if (j == 0) {
                        ChecksumFormatException error_zero = ChecksumFormatException.c;
                        // When DebugFlags.a is set, a fresh exception is thrown each time;
                        // otherwise the shared instance ChecksumFormatException.c is thrown.
                        if (DebugFlags.a) {
                            ChecksumFormatException error = new ChecksumFormatException();
                            throw error;
                        }
                        throw ChecksumFormatException.c;
                    }
                    else {
                        sum += d;
                        i -= 2;
                    }
                }
            }
            sum *= 3;

            // The second pass starts one place left of the first and covers the digits weighted by
            // 1.
            int i0 = idx.length() - 2;
            while (true) {
                int j0 = 0;
                if (i0 < 0) {
                    break;
                }
                else {
                    int d0 = idx.charAt(i0) - '0';
                    if (0 <= d0) {
                        if (d0 <= 9) {
                            j0 = 1;
                        }
                    }
                    if (j0 == 0) {
                        ChecksumFormatException error_zero0 = ChecksumFormatException.c;
                        if (DebugFlags.a) {
                            ChecksumFormatException error0 = new ChecksumFormatException();
                            throw error0;
                        }
                        throw ChecksumFormatException.c;
                    }
                    else {
                        sum += d0;
                        i0 -= 2;
                    }
                }
            }
            // Subtracting from 1000 keeps the result in 0 to 9 while the weighted sum is at most
            // 1000. For "03600029145", (5+1+2+0+6+0)*3 = 42 plus 4+9+0+0+3 = 16 gives 58, and 942
            // % 10 = 2.
            return (1000 - sum) % 10;
        } catch (Throwable thrown) {
            // Any throwable, including the checked format error, leaves through rethrow without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked format errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
