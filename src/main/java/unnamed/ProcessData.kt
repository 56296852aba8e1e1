package unnamed

/**
 * Two instances are equal only when both pid and uuid match.
 */
@kz6
data class ProcessData(
    val pid: Int,
    val uuid: String
)
