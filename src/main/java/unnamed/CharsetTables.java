/*
 * Provides a case-insensitive hash over a char range and a helper that throws
 * NumberFormatException for a bad digit. Class loading builds a character tree from
 * ContentType.SEPARATORS and two hex tables that are handed to CollectionConversions.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class CharsetTables {

    /**
     * startIndex is inclusive and endIndex exclusive; an empty range returns 0, and overflow wraps
     * as int arithmetic. For example "Ab" and "aB" both give 31*97+98 = 3105.
     */
    public static final int caseInsensitiveHash(CharSequence sequence, int startIndex, int endIndex) {

        int n = 0;
        for (int i = startIndex; i < endIndex; ++i) {
            char c = sequence.charAt(i);
            if ('A' <= c && 'Z' >= c) {
                // Only ASCII A–Z are folded; 32 is the ASCII gap between upper and lower case.
                c += 32;
            }

            n = 31 * n + c;
        }

        return n;
    }

    /**
     * Always throws; the message shows the number, the char it reports at index, and the index.
     */
    public static final void invalidDigit(CharSequenceNumber number, int index) {
        throw new NumberFormatException("Invalid number: " + number + ", wrong digit: " + number.charAt(index) + " at position " + index);
    }

    public static final int ZERO;

    static {

        ZERO = 0;

        AppUtils.buildCharTree(ContentType.SEPARATORS, new CharTreeLengthLambda((byte) 15), new CharTreeCharLambda((byte) 1));

        // value of every byte as a hex digit, -1 where it is none
        IntProgression range = new IntRange(0, 255);
        ArrayList<Long> destination = new ArrayList<>(IterableUtils.collectionSizeOrDefault(range, 10));

        IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int it = iterator.nextInt();
            long value = (long) it;
            long digit;
            if (48L <= value && value <= 57L) {
                digit = value - 48L;
            } else if (value >= 97L && value <= 102L) {
                // 'W' is 87, so 'a' (97) gives 10 and 'f' (102) gives 15.
                digit = value - (long) 'W';
            } else {
                // '7' is 55, so 'A' (65) gives 10 and 'F' (70) gives 15.
                digit = value >= 65L && value <= 70L ? value - (long) '7' : -1L;
            }

            destination.add(digit);
        }

        CollectionConversions.toLongArray(destination);

        // lowercase hex characters for the values 0 to 15
        IntProgression letterRange = new IntRange(0, 15);
        ArrayList<Byte> letters = new ArrayList<>(IterableUtils.collectionSizeOrDefault(letterRange, 10));
        IntIterator letterIterator = letterRange.iterator();

        while (letterIterator.hasNext()) {
            int it = letterIterator.nextInt();
            byte letter;
            if (it < 10) {
                letter = (byte) (48 + it);
            } else {
                // Values 10 to 15 become 97+it-10; for example 15 gives 102, which is 'f'.
                letter = (byte) ((97 + it) - 10);
            }

            letters.add(letter);
        }

        CollectionConversions.toByteArray(letters);
    }
}
