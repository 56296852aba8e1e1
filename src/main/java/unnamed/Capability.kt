package unnamed

/** A capability the device reports: status 2 means it is available. */
class Capability(@JvmField val status: Int) {
    override fun equals(other: Any?): Boolean = other is Capability && other.status == status

    override fun hashCode(): Int = status.hashCode()
}
