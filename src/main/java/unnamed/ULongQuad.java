/*
 * Compares and hashes four long values by value. equals is true for the same instance. Otherwise
 * it needs a non-null object whose class passes the Reflection.a check against ULongQuad, with
 * each of the four field pairs passing ULong.b. hashCode combines first through third with
 * multiplier 31 via HashUtil.combineLong, then adds the hash of fourth.
 */
package unnamed;

import kotlin.ULong;
import kotlin.jvm.internal.Reflection;

// Four unsigned 64-bit values compared and hashed by value.
public final class ULongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ULongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Subclasses and other classes fail this class check, so equals returns false for
            // them.
            if (o != null && Reflection.a(ULongQuad.class).equals(Reflection.a(o.getClass()))) {
                ULongQuad other = (ULongQuad) o;
                long otherFirst = other.first;
                int marker = ColorData.companionMarker;
                if (ULong.b(this.first, otherFirst) && ULong.b(second, other.second) && ULong.b(third, other.third)
                        && ULong.b(fourth, other.fourth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int marker = ColorData.companionMarker;
        ULong.Companion companion = ULong.Companion;
        int result = HashUtil.combineLong(HashUtil.combineLong(Long.hashCode(this.first) * 31, 31, this.second), 31, third);
        return Long.hashCode(fourth) + result;
    }
}
