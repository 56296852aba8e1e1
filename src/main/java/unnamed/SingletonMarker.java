/*
 * All instances compare equal and share hash code 0, so any two SingletonMarker objects act as one
 * key.
 */
package unnamed;

public final class SingletonMarker {
    public static final SingletonMarker INSTANCE = new SingletonMarker();

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        that = (SingletonMarker) that;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
