package unnamed

abstract class SuspendHelpers {
    companion object {
        @JvmField
        val valueConverter = ValueConverter(kind = 18)
    }
}
