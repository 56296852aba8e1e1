package unnamed

/**
 * How urgently queued events are sent to the backend.
 */
enum class SendPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
