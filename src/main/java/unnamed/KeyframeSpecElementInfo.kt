/*
 * Value object pairing a vector value with an easing. Equality uses both fields, while hashCode
 * and toString also add a fixed zero arc mode.
 */
package unnamed

class KeyframeSpecElementInfo<V : AnimationVector>(
    val vectorValue: V,
    val easing: Easing
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is KeyframeSpecElementInfo<*>) {
            if (vectorValue == other.vectorValue && easing == other.easing) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = vectorValue.hashCode()
        result = 31 * result + easing.hashCode()
        // Mixes in a constant 0 as a third field, in step with the arcMode value of 0 that
        // toString prints.
        result = 31 * result + 0.hashCode()
        return result
    }

    override fun toString(): String {
        return "VectorizedKeyframeSpecElementInfo(" +
                "vectorValue=$vectorValue, " +
                "easing=$easing, " +
                "arcMode=ArcMode(value=0))"
    }
}
