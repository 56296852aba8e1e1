package unnamed

/** Sets up a newly registered entry's first state. */
fun interface s51 {
    fun a(entry: Any?)
}
