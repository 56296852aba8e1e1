package unnamed

/**
 * Looks up a value provided around an element.
 */
object InstantAppChecker {
    @JvmStatic
    fun lookup(element: StyledElement, key: Any): Any? = element.locals[key]
}
