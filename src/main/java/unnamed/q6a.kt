package unnamed

/** A logged yes/no. */
enum class q6a { ENUM_FALSE, ENUM_TRUE }
