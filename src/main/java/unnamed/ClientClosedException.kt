package unnamed

/** A request on an HTTP client that is already closed. */
class ClientClosedException(message: String, kind: Int) : IllegalStateException(message)
