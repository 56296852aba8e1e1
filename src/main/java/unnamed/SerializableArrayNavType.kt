/*
 * Argument type for arrays of a Serializable class. The constructor checks the element class and
 * resolves its array class. That array class then names the type, checks values before
 * putSerializable stores them in a Bundle, and decides equality.
 */
package unnamed

import android.os.Bundle

import java.io.Serializable

class SerializableArrayNavType(
    clazz: Class<*>
) : ArgumentType<Array<Serializable>?>(true) {
    val arrayType: Class<*>

    init {
        // A class that is not Serializable is rejected at construction, before any value is
        // stored.
        if (!Serializable::class.java.isAssignableFrom(clazz)) {
            ExceptionUtil.raise(clazz, " does not implement Serializable.")
            throw NullPointerException()
        }
        try {
            // Builds the JVM array descriptor, so element class a.B resolves to the class named
            // "[La.B;".
            arrayType = Class.forName("[L${clazz.name};")
        } catch (e: ClassNotFoundException) {
            Rethrower.rethrow(e)
            throw NullPointerException()
        }
    }

    override fun getFromBundle(bundle: Bundle, s: String): Array<Serializable>? =
        bundle[s] as Array<Serializable>?

    override fun getName(): String = arrayType.name

    override fun getDefaultValue(s: String): Array<Serializable>? {
        throw UnsupportedOperationException(
            "Arrays don't support default values."
        )
    }

    override fun handlePutInBundle(
        s: String,
        `object`: Array<Serializable>?,
        bundle: Bundle
    ) {
        // cast throws ClassCastException when the array is not of arrayType; a null value passes.
        arrayType.cast(`object`)
        bundle.putSerializable(s, `object`)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || SerializableArrayNavType::class.java != obj.javaClass) return false
        val o = obj as SerializableArrayNavType
        return arrayType == o.arrayType
    }

    override fun hashCode(): Int = arrayType.hashCode()
}
