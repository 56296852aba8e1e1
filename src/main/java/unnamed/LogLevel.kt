package unnamed

/**
 * How important a log line is, from NONE (log nothing) to VERBOSE.
 */
enum class LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE,
}
