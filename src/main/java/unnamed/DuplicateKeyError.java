/*
 * Holds a key and the two values that clashed under it, and builds an IllegalArgumentException
 * whose message reads "Multiple entries with same key: k=v1 and k=v2".
 */
package unnamed;

public final class DuplicateKeyError {
    public final Object key;

    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyError(Object key, Object existing, Object replacement) {
        this.key = key;
        this.firstValue = existing;
        this.secondValue = replacement;
    }

    public final IllegalArgumentException buildException() {

        Object keyObj = key;
        // String.valueOf turns a null key or value into "null", so a message is always produced.
        String key = String.valueOf(keyObj);
        String firstValue = String.valueOf(this.firstValue);
        String secondKey = String.valueOf(keyObj);
        String secondValue = String.valueOf(this.secondValue);
        int length = key.length();
        int length2 = firstValue.length();
        int length3 = secondKey.length();
        int length4 = secondValue.length();
        // The builder is presized from the lengths of the four text parts plus one.
        StringBuilder sb = new StringBuilder(BitMixer.r(length, 33, length2, 5, length3) + 1 + length4);
        ResourceUtils.y(sb, "Multiple entries with same key: ", key, "=", firstValue);
        String built = ResourceUtils.n(sb, " and ", secondKey, "=", secondValue);
        return new IllegalArgumentException(built);
    }

}
