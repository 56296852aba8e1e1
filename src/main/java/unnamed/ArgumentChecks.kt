package unnamed

/**
 * Fails on an argument that is out of range.
 */
object ArgumentChecks {
    @JvmStatic
    fun fail() {
        throw IllegalArgumentException()
    }

    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }
}
