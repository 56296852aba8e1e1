package unnamed

/**
 * Maps a value to the key it is compared and grouped by.
 */
fun interface KeyMapper {
    fun map(value: Any?): Any?
}
