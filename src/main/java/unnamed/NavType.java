/*
 * Base for typed values kept in a Bundle under a key: subclasses supply put and getName and may
 * override reading, parsing and string conversion. Shared BasicNavType and CollectionNavType
 * instances are built once at class load, each from a kind byte and a boolean.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class NavType {
    /**
     * The boolean is false for every basic instance except kind 5, and true for every collection
     * instance.
     */
    public static final BasicNavType BASIC_TYPE_2 = new BasicNavType((byte) 2, false);
    public static final BasicNavType BASIC_TYPE_4 = new BasicNavType((byte) 4, false);
    public static final CollectionNavType COLLECTION_TYPE_4 = new CollectionNavType((byte) 4, true);
    public static final CollectionNavType COLLECTION_TYPE_5 = new CollectionNavType((byte) 5, true);
    public static final BasicNavType BASIC_TYPE_3 = new BasicNavType((byte) 3, false);
    public static final CollectionNavType COLLECTION_TYPE_6 = new CollectionNavType((byte) 6, true);
    public static final CollectionNavType COLLECTION_TYPE_7 = new CollectionNavType((byte) 7, true);
    public static final BasicNavType BASIC_TYPE_1 = new BasicNavType((byte) 1, false);
    public static final CollectionNavType COLLECTION_TYPE_2 = new CollectionNavType((byte) 2, true);
    public static final CollectionNavType COLLECTION_TYPE_3 = new CollectionNavType((byte) 3, true);
    public static final BasicNavType BASIC_TYPE_0 = new BasicNavType((byte) 0, false);
    public static final CollectionNavType COLLECTION_TYPE_0 = new CollectionNavType((byte) 0, true);
    public static final CollectionNavType COLLECTION_TYPE_1 = new CollectionNavType((byte) 1, true);
    public static final BasicNavType BASIC_TYPE_5 = new BasicNavType((byte) 5, true);
    public static final CollectionNavType COLLECTION_TYPE_8 = new CollectionNavType((byte) 8, true);
    public static final CollectionNavType COLLECTION_TYPE_9 = new CollectionNavType((byte) 9, true);

    public final boolean nullableAllowed;

    public NavType(boolean nullableAllowed) {
        this.nullableAllowed = nullableAllowed;
    }

    /**
     * The default read casts the stored value to Parcelable[], so any other stored type throws
     * ClassCastException, while a missing key gives null.
     */
    public Object get(Bundle bundle, String key) {
        return (Parcelable[]) bundle.get(key);
    }

    public abstract void put(String key, Object value, Bundle bundle);

    public abstract String getName();

    /**
     * The previous value is ignored unless a subclass overrides this, so the call reaches the
     * one-argument form, which throws by default.
     */
    public Object parseValue(Object previousValue, String value) {
        return parseValue(value);
    }

    public Object parseValue(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    /**
     * String.valueOf turns a null value into the text "null".
     */
    public String valueToString(Object value) {
        return String.valueOf(value);
    }

    @Override
    public final String toString() {
        // A type prints as its name.
        return getName();
    }
}
