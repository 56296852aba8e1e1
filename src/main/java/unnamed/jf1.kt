package unnamed

/** Converts a response body into the value a service method returns. */
interface jf1 {
    fun convert(o: Any?): Any?
}
