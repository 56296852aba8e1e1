package unnamed

/** Who reports an ad's events to the measurement session. */
enum class OmOwner(private val text: String) {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    override fun toString(): String = text
}
