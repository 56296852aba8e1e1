package unnamed

/** A foreground notification; a() is true when it has already been handled and nothing more is done. */
interface za5 {
    fun a(): Boolean
}
