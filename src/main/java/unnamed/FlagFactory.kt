package unnamed

/** Makes measurement flags by number and name, with their defaults. */
class FlagFactory {
    fun create(id: Int, name: String, defaultValue: Any?): FlagValue = FlagValue(name, defaultValue)

    companion object {
        @JvmField
        val DEFAULT = FlagFactory()
    }
}
