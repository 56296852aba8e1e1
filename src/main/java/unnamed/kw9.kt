package unnamed

import java.util.function.Supplier

/** The runner's start value when the caller gives none: no value. */
object kw9 {
    @JvmField
    val c = Supplier<Any?> { null }
}
