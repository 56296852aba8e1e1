/*
 * Value key built from six longs, with equality checked field by field and a hash built from the
 * same six fields.
 */
package unnamed;

import kotlin.ULong;

public final class SixLongKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public SixLongKey(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && other instanceof SixLongKey) {
            SixLongKey key = (SixLongKey) other;
            long otherFirst = key.first;
            int marker = ColorType.marker;
            // Fields are compared in order, first through sixth, through ULong.b. The method
            // returns false at the first pair where that call gives false.
            if (!ULong.b(this.first, otherFirst)) {
                return false;
            }
            if (!ULong.b(second, key.second)) {
                return false;
            }
            if (!ULong.b(third, key.third)) {
                return false;
            }
            if (!ULong.b(fourth, key.fourth)) {
                return false;
            }
            if (!ULong.b(fifth, key.fifth)) {
                return false;
            }
            if (!ULong.b(sixth, key.sixth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int marker = ColorType.marker;
        ULong.Companion companion = ULong.b;
        // Starts from Long.hashCode(first) * 31, then applies HashUtils.mixLong four times with 31
        // and each of second through fifth. Long.hashCode(sixth) is added last.
        int hash = HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(Long.hashCode(this.first) * 31, 31, this.second), 31, third), 31, fourth), 31, fifth);
        return Long.hashCode(sixth) + hash;
    }
}
