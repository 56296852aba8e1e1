package unnamed

/** A link over text, with the styles it is drawn in. */
abstract class StyledLinkItem {
    abstract fun linkStyles(): LinkStyles?
}
