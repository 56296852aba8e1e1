/*
 * Value key made of a long storage id and an int event type, whose equality, hashing and text use
 * only those two fields.
 */
package unnamed;

public final class OnDeviceStorageKey {

    public final long storageId;
    public final int eventType;

    public OnDeviceStorageKey(final long storageId, final int eventType) {
        this.storageId = storageId;
        this.eventType = eventType;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof OnDeviceStorageKey) {
            final OnDeviceStorageKey that = (OnDeviceStorageKey) other;
            return this.storageId == that.storageId && this.eventType == that.eventType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long storageId = this.storageId;
        // Folds the long into an int by xoring its two halves, xors the result with 1000003,
        // multiplies by 1000003 with int wraparound, then xors in eventType. Example: id 0 and
        // type 0 give 1000003 * 1000003 wrapped to -721379959.
        return eventType ^
                (
                        (
                                ((int) (storageId ^ (storageId >>> 32)))
                                        ^ 1000003
                        )
                                * 1000003
                );
    }

    @Override
    public final String toString() {
        final long storageId = this.storageId;
        final int eventType = this.eventType;
        // The capacity is exact, because the fixed text adds 35 characters (22 + 12 + 1), matching
        // 34 + 1, so the builder never grows. Output looks like OnDeviceStorageKey{id=7,
        // eventType=2}.
        final StringBuilder sb = new StringBuilder(String.valueOf(storageId).length() + 34 + String.valueOf(eventType).length() + 1);
        sb.append("OnDeviceStorageKey{id=");
        sb.append(storageId);
        sb.append(", eventType=");
        sb.append(eventType);
        sb.append("}");
        return sb.toString();
    }
}
