package unnamed

/** A measurement flag: get() gives its value, the default unless set (stand-in: the flag service is not served). */
class FlagValue(@JvmField val name: String, @JvmField val defaultValue: Any?) {
    @Volatile
    private var value: Any? = defaultValue

    fun get(): Any? = value

    fun set(newValue: Any?) {
        value = newValue
    }
}
