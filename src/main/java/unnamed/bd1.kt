package unnamed

/** Takes a value. */
interface bd1 {
    fun accept(value: Any?)
}
