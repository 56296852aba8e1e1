package unnamed

/** Checks whether a value is greater than zero. */
val floatPredicateLambda: suspend (Float) -> Boolean = { value -> value > 0f }
