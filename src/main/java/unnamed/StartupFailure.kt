package unnamed

/**
 * App start-up failed to set up a component.
 */
class StartupFailure(cause: Throwable, @JvmField val type: Byte) : RuntimeException(cause)
