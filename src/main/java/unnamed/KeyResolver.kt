package unnamed

/**
 * Resolves an endpoint key to the key that its handler is stored under; keys are their own names.
 */
object KeyResolver {
    @JvmStatic
    fun resolve(key: Any?): Any? = key
}
