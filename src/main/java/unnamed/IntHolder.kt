/*
 * Two holders are equal when their values are equal, and hash alike.
 */
package unnamed

/** One whole number. */
class IntHolder(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is IntHolder && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
