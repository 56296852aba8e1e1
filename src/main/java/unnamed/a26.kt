package unnamed

/** The priority of a log event (i20). */
enum class a26 { DEFAULT, VERY_LOW, HIGHEST }
