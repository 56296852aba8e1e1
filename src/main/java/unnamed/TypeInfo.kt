/*
 * Pairs a class with an optional full type. Equality and hash use the KType when present, and
 * compare only the class when both sides lack one.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(val classRef: KClass<*>, val kType: KType?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        if (kType == null) {
            if (other.kType != null) return false
            return classRef == other.classRef
        } else {
            return kType == other.kType
        }
    }

    override fun hashCode(): Int {
        return kType?.hashCode() ?: classRef.hashCode()
    }

    override fun toString(): String {
            return "TypeInfo(${kType ?: classRef})"
    }
}
