package unnamed

/** A link that tells its listener it was clicked, by tag. */
class ClickableItem(@JvmField val tag: String, private val styles: LinkStyles?) : StyledLinkItem() {
    override fun linkStyles(): LinkStyles? = styles
}
