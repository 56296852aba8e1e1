package unnamed

/**
 * Builds a RolloutParamsValue: a rollout id, b variant id, c parameter key, d parameter value,
 * e template version, whose setting bit 0 of f records.
 */
class f30 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: String? = null

    @JvmField
    var c: String? = null

    @JvmField
    var d: String? = null

    @JvmField
    var e: Long = 0

    @JvmField
    var f: Byte = 0

    fun a(): RolloutParamsValue {
        val missing = StringBuilder()
        if (a == null) missing.append(" rolloutId")
        if (b == null) missing.append(" variantId")
        if (c == null) missing.append(" parameterKey")
        if (d == null) missing.append(" parameterValue")
        if (f.toInt() and 1 == 0) missing.append(" templateVersion")
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return RolloutParamsValue(a!!, b!!, c!!, d!!, e)
    }
}
