package unnamed

/** Whether an HTTP/2 frame was received or sent. */
enum class FrameDirection {
    INBOUND,
    OUTBOUND,
}
