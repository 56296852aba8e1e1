package unnamed

/** The locales a text is shaped for. */
class LocaleItemList(@JvmField val localeList: List<LocaleItem>) {
    override fun equals(other: Any?): Boolean = other is LocaleItemList && other.localeList == localeList

    override fun hashCode(): Int = localeList.hashCode()
}
