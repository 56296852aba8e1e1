package unnamed

/**
 * Turns one value into another.
 */
interface TransformFunction {
    fun apply(t: Any?): Any?
}
