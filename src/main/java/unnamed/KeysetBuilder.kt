package unnamed

/** Builds the keyset a [KeysetStore] keeps. */
fun interface KeysetBuilder {
    fun build(): Any
}
