package unnamed

abstract class SuspendHelpers {
    companion object {
        @JvmField
        val valueConverter = ValueConverter(kind = 18)

        /** The holder a new StateHolder starts with: it has no value, so it sorts first. */
        @JvmField
        val DEFAULT: ValueHolder = object : ValueHolder {
            override val value: Comparable<*>? = null
        }
    }
}
