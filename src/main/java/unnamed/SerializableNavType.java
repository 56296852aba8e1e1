/*
 * Navigation argument type for Serializable classes. The constructors check the class, a reads the
 * value under a key from a Bundle, e writes it with putSerializable after a class cast, and b
 * names the type by class name. Equality and hashing depend only on the stored class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

/**
 * NavType for Serializable types.
 */
public class SerializableNavType extends NavType {
    public final Class clazz;

    public SerializableNavType(Class type) {
        super(true);
        // Rejects classes that are not Serializable; Errors.fail is followed by throw null, so
        // construction stops here.
        if (!Serializable.class.isAssignableFrom(type)) {
            Errors.fail(type, " does not implement Serializable.");
            throw null;
        }
        // This constructor also refuses enum classes.
        if (type.isEnum()) {
            Errors.fail(type, " is an Enum. You should use EnumType instead.");
            throw null;
        }
        clazz = type;
    }

    @Override
    public final Object a(Bundle bundle, String key) {
        return (Serializable) bundle.get(key);
    }

    @Override
    public Serializable d(String value) {
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final void e(String key, Object value, Bundle bundle) {
        Serializable serializable = (Serializable) value;
        // Throws ClassCastException when the value is not an instance of clazz, before anything is
        // written to the bundle.
        clazz.cast(serializable);
        bundle.putSerializable(key, serializable);
    }

    @Override
    public String b() {
        return clazz.getName();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SerializableNavType)) return false;
        Class otherType = ((SerializableNavType) other).clazz;
        return clazz.equals(otherType);
    }

    @Override
    public final int hashCode() {
        return clazz.hashCode();
    }

    // Does not reject Enum types.
    public SerializableNavType(Class type, int marker) {
        // Passes false to the superclass instead of true; the marker argument is never read.
        super(false);
        if (!Serializable.class.isAssignableFrom(type)) {
            Errors.fail(type, " does not implement Serializable.");
            throw null;
        }
        clazz = type;
    }
}
