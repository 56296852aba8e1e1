/*
 * Holds one rollout assignment as five read-only values with value equality, so assignments built
 * from the same template metadata compare and hash alike.
 */
package unnamed

/** A rollout assignment as f30 builds it from a config template's rollout metadata. */
class RolloutParamsValue(
    @JvmField val rolloutId: String,
    @JvmField val variantId: String,
    @JvmField val parameterKey: String,
    @JvmField val parameterValue: String,
    @JvmField val templateVersion: Long,
) : RolloutParams() {
    /**
     * Equal only to another RolloutParamsValue whose five fields all match.
     */
    override fun equals(other: Any?): Boolean =
        other is RolloutParamsValue && rolloutId == other.rolloutId && variantId == other.variantId &&
            parameterKey == other.parameterKey && parameterValue == other.parameterValue &&
            templateVersion == other.templateVersion

    /**
     * Hashes the same five fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int =
        listOf(rolloutId, variantId, parameterKey, parameterValue, templateVersion).hashCode()
}
