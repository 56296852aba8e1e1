package unnamed

/** Reads the measurement session's kinds from their names. */
object OmParsers {
    /** The owner named so; NONE for any other name. */
    @JvmStatic
    fun parseOwner(name: String?): OmOwner =
        OmOwner.values().firstOrNull { it.toString() == name } ?: OmOwner.NONE

    /** The creative type named so, or null. */
    @JvmStatic
    fun parseCreativeType(name: String?): OmCreativeType? =
        OmCreativeType.values().firstOrNull { it.toString() == name }

    /** The impression type named so, or null. */
    @JvmStatic
    fun parseImpressionType(name: String?): OmImpressionType? =
        OmImpressionType.values().firstOrNull { it.toString() == name }
}
