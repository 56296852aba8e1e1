/*
 * Wraps a bit set so callers can ask whether any of several flag indexes is set, with equality and
 * hashing delegated to the wrapped set.
 */
package unnamed;

import java.util.Arrays;

public final class FlagSet {

    public final BitSetWrapper flags;

    public FlagSet(BitSetWrapper bitSet) {
        this.flags = bitSet;
    }

    /**
     * With no arguments the result is false, because anyMatch on an empty stream is false.
     */
    public final boolean containsAny(int... flags) {
        return Arrays.stream(flags)
            .anyMatch(flag -> this.flags.bits.get(flag));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagSet)) {
            return false;
        }
        return flags.equals(((FlagSet) other).flags);
    }

    @Override
    public final int hashCode() {
        return flags.hashCode();
    }
}
