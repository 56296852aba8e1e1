package unnamed

/** A function run within a scope (invokeWith), and the mapping of its result (transform). */
interface ScopedFunction {
    fun invokeWith(scope: FunctionScope, function: Any?): Any?

    fun transform(result: Any?): Any?
}
