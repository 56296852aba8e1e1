package unnamed

/** The one empty name mapping, shared by every descriptor without alternative names. */
object EmptyMapping {
    @JvmField
    val INSTANCE: Map<Nothing, Nothing> = emptyMap()
}
