/*
 * Carries optional minimum and maximum width and height, each Float.NaN by default, plus an
 * enforceIncoming flag. create copies these into a new SizeConstraintNode and bind copies them
 * into an existing one. Equality compares all five values through FloatCompare.same.
 */
package unnamed

internal class SizeConstraintElement(
    val minWidth: Float = Float.NaN,
    val minHeight: Float = Float.NaN,
    val maxWidth: Float = Float.NaN,
    val maxHeight: Float = Float.NaN,
    val enforceIncoming: Boolean = true
) : AbstractDelegate() {
    override fun create(): BaseFocusNode {
        val oa = SizeConstraintNode()
        oa.minWidth = minWidth
        oa.minHeight = minHeight
        oa.maxWidth = maxWidth
        oa.maxHeight = maxHeight
        oa.enforceIncoming = enforceIncoming
        return oa
    }

    /**
     * bind copies the same five fields as create. If a field is added, both must set it, or a
     * reused node keeps its old value.
     */
    override fun bind(node: BaseFocusNode) {
        val oa = node as SizeConstraintNode
        oa.minWidth = minWidth
        oa.minHeight = minHeight
        oa.maxWidth = maxWidth
        oa.maxHeight = maxHeight
        oa.enforceIncoming = enforceIncoming
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return (other is SizeConstraintElement &&
                FloatCompare.same(minWidth, other.minWidth) &&
                FloatCompare.same(minHeight, other.minHeight) &&
                FloatCompare.same(maxWidth, other.maxWidth) &&
                FloatCompare.same(maxHeight, other.maxHeight) &&
                enforceIncoming == other.enforceIncoming)
    }

    /**
     * The hash covers the same five fields that equals compares. Float.hashCode gives one fixed
     * value for NaN, so two default bounds hash alike.
     */
    override fun hashCode(): Int {
        var result = minWidth.hashCode() * 31
        result = ResourceUtils.combineHash(minHeight, result, 31)
        result = ResourceUtils.combineHash(maxWidth, result, 31)
        result = ResourceUtils.combineHash(maxHeight, result, 31)
        result = enforceIncoming.hashCode() + result
        return result
    }

}
