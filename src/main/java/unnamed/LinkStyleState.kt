package unnamed

/**
 * The look of one link: the updaters that change it, each a (LinkStyleScope) -> Any? run in
 * order, and the style they last gave.
 */
class LinkStyleState {
    @JvmField
    val styleUpdaters: MutableList<Any> = ArrayList()

    @JvmField
    var mergedStyle: LinkStyle? = null
}
