package unnamed

/** A link to a url over a text range. */
class UrlItem(@JvmField val url: String) {
    override fun equals(other: Any?): Boolean = other is UrlItem && other.url == url

    override fun hashCode(): Int = url.hashCode()
}
