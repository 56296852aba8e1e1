/*
 * Mutable holder of one int count with value semantics: equal when counts match, hashed by the
 * count and printed as DeltaCounter(count=n).
 */
package unnamed;

public final class DeltaCounter {

    public int count;

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter session)) {
            return false;
        }
        return this.count == session.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + this.count + ")";
    }
}
