package unnamed

/** A link that opens url. */
class LinkItem(@JvmField val url: String, private val styles: LinkStyles?) : StyledLinkItem() {
    override fun linkStyles(): LinkStyles? = styles
}
