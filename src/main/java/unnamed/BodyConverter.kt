package unnamed

/** Turns a value into what a request or reply carries. */
interface BodyConverter {
    fun convert(value: Any?): Any?
}
