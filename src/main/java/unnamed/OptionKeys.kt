package unnamed

/**
 * The keys of the custom options that a subchannel request may carry; they match by identity.
 */
object OptionKeys {
    @JvmField
    val LOOKUP_KEY: Any = Any()
}
