/*
 * A mutable map entry with a fixed key and a replaceable value. It compares equal to any Map.Entry
 * whose key and value are equal to its own.
 */
package unnamed

class MapEntry(
    override val key: Any?,
    private var currentValue: Any?
) : MutableMap.MutableEntry<Any?, Any?> {
    override val value: Any?
        get() = currentValue

    override fun setValue(newValue: Any?): Any? {
        currentValue = newValue
        return newValue
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Map.Entry<*, *>) {
            return false
        }
        return other.key == key && other.value == value
    }

    /**
     * Example: key "a" (hash 97) with a null value gives 97 + 527 + 0 = 624.
     */
    override fun hashCode(): Int {
        // A null key or null value contributes zero to the hash.
        return (key?.hashCode() ?: 0) + 527 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
