package unnamed

/** The measurement flags; SUPPLIER gives them (stand-in: the flag service is not served). */
class MeasurementFlags {
    /** Gives the flags. */
    fun interface Supplier {
        fun get(): Any?
    }

    companion object {
        @JvmField
        val SUPPLIER = Supplier { MeasurementFlags() }
    }
}
