package unnamed

/**
 * How a notification or in-app message influenced the session: opened directly, seen recently
 * (indirect), none (unattributed), or tracking turned off.
 */
enum class InfluenceType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    fun isDirect(): Boolean = this == DIRECT

    fun isIndirect(): Boolean = this == INDIRECT

    fun isUnattributed(): Boolean = this == UNATTRIBUTED
}
