package unnamed

/** Reads JSON values one at a time. */
interface JsonSource {
    fun nextDouble(): Double
}
