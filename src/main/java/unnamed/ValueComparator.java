/*
 * Orders TaggedValue objects that carry the same state tag, choosing a comparison by that tag
 * combined with a seed computed from mixed inputs. Values with different tags are reported through
 * Assertions.fail and compare as 0. The strict flag decides whether the kinds compared only by
 * reference may be compared at all.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ValueComparator implements Comparator {

    /**
     * When false, the two kinds compared by reference throw IllegalArgumentException instead of
     * returning a result.
     */
    public final boolean strict;

    public ValueComparator(boolean strict) {
        this.strict = strict;
    }

    @Override
    public final int compare(Object a, Object b) {
        int j;
        // The type offset is derived from these mixed inputs.
        int[] mixInputs = {};
        int part0 = mixInputs[0];
        int part1 = mixInputs[1];
        int part2 = mixInputs[2];
        int part3 = mixInputs[3];
        int part4 = mixInputs[4];
        int part5 = mixInputs[5];
        int part6 = mixInputs[6];
        int part7 = mixInputs[7];
        int seed0 = BitMixer.mix(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6);
        int seed1 = part7 % 496612959;
        int compare = 1;
        TaggedValue tV1 = (TaggedValue) a;
        TaggedValue tV2 = (TaggedValue) b;
        // Both operands must carry the same state; a mismatch goes to Assertions.fail and is then
        // treated as equal.
        int type2 = tV1.state;
        if (type2 != tV2.state) {
            Assertions.fail();
            return 0;
        }
        int seed = seed1 ^ seed0;
        ComparisonException e = null;
        try {
            if (type2 == 0) {
                throw e;
            }
            switch (type2 + seed) {
                case 1:
                    if (!strict) {
                        throw new IllegalArgumentException();
                    } else if (tV1.getValue() == tV2.getValue()) {
                        compare = 0;
                    }
                    return compare;
                case 2:
                    return Long.compare(tV1.getLongValue(), tV2.getLongValue());
                case 3:
                    ByteData bA1 = tV1.getBytes2();
                    ByteData bA2 = tV2.getBytes2();
                    int i2 = 0;
                    int j2 = 0;
                    // Bytes are compared pairwise as the ints from ByteData.toInt, and the first
                    // difference decides. If one array is a prefix of the other, the shorter one
                    // sorts first, so {1,2} comes before {1,2,0}.
                    while (i2 < bA1.bytes.length && j2 < bA2.bytes.length) {
                        int c = Integer.compare(ByteData.toInt(bA1.byteAt(i2)), ByteData.toInt(bA2.byteAt(j2)));
                        if (c != 0) {
                            return c;
                        }
                        i2++;
                        j2++;
                    }
                    return Integer.compare(bA1.bytes.length, bA2.bytes.length);
                case 4:
                    List list1 = tV1.getList();
                    List list2 = tV2.getList();
                    Iterator iter1 = list1.iterator();
                    Iterator iter2 = list2.iterator();
                    do {
                        if (iter1.hasNext()) {
                            if (iter2.hasNext()) {
                                // Lists are compared element by element by calling this comparator
                                // recursively, and the first nonzero result wins. A list that runs
                                // out first sorts before the longer one, and two exhausted lists
                                // compare as 0.
                                j = compare(iter1.next(), iter2.next());
                            } else {
                                return 1;
                            }
                        } else if (iter2.hasNext()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    } while (j == 0);
                    return j;
                case 5:
                    if (!strict) {
                        throw new IllegalArgumentException();
                    } else if (tV1.getMap() == tV2.getMap()) {
                        compare = 0;
                    }
                    return compare;
                case 6:
                    // Double.compare gives a total order: NaN sorts above every other value, and
                    // -0.0 sorts below 0.0.
                    return Double.compare(tV1.getDoubleValue(), tV2.getDoubleValue());
                default:
                    return 0;
            }
        } catch (ComparisonException ex) {
            // A ComparisonException from any branch is rethrown as an AssertionError that keeps it
            // as the cause.
            throw new AssertionError(ErrorMessages.format(""), ex);
        }
    }
}
