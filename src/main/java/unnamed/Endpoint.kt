package unnamed

/**
 * A service endpoint, named by its key.
 */
interface Endpoint {
    fun key(): Any?
}
