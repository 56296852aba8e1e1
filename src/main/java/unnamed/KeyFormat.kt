package unnamed

/**
 * Describes a key to be generated; typeUrl names the key type.
 */
interface KeyFormat {
    fun typeUrl(): String
}
