package unnamed

/**
 * Builds a subchannel request: the attributes and a table of custom options, each row a key and
 * its value.
 */
class OptionsBuilder(@JvmField val type: Byte, flag: Boolean) {
    @JvmField
    var attributes: AttributeSet? = null

    @JvmField
    var customOptions: Array<Array<Any?>>? = null
}
