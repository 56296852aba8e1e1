package unnamed

/** Raised when a remote config template's rollout metadata cannot be read. */
class zo2(message: String, cause: Throwable?) : Exception(message, cause)
