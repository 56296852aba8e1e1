package unnamed

/** One locale of a text's locale list. */
class LocaleItem(@JvmField val locale: java.util.Locale) {
    override fun equals(other: Any?): Boolean = other is LocaleItem && other.locale == locale

    override fun hashCode(): Int = locale.hashCode()
}
