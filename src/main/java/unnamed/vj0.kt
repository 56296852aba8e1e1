package unnamed

/** Whether a cache may be read and written. */
enum class vj0 { ENABLED, READ_ONLY, WRITE_ONLY, DISABLED }
