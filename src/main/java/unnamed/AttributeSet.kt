package unnamed

/**
 * An immutable set of named attributes attached to an address list or a call.
 */
class AttributeSet(private val data: Map<String, Any?>) {
    override fun toString(): String = data.toString()

    companion object {
        @JvmField
        val EMPTY: AttributeSet = AttributeSet(emptyMap())
    }
}
