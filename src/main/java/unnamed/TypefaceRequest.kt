/*
 * Holds the five inputs of one typeface lookup as a value key, with equality, hashing and a
 * readable string all built from those fields.
 */
package unnamed

class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {

    /**
     * Compares family, then weight, then style, synthesis and cache key; any mismatch returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypefaceRequest) {
            return false
        }
        if (fontFamily != other.fontFamily) {
            return false
        }
        if (fontWeight != other.fontWeight) {
            return false
        }
        if (fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis) {
            return resourceLoaderCacheKey == other.resourceLoaderCacheKey
        }
        return false
    }

    /**
     * Names style values 0 and 1 and synthesis values 0, 1, 2 and 65535; any other value prints as
     * Invalid.
     */
    override fun toString(): String {
        val style = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val synthesis = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        return "TypefaceRequest(" + "fontFamily=" + fontFamily + ", " + "fontWeight=" + fontWeight + ", " + "fontStyle=" + style +
            ", " + "fontSynthesis=" + synthesis + ", " + "resourceLoaderCacheKey=" + resourceLoaderCacheKey + ")"
    }

    override fun hashCode(): Int {
        // The weight adds its numeric value rather than its hash, and a null family or cache key
        // counts as 0, so equal requests give equal hashes.
        var result = ((fontFamily?.hashCode() ?: 0) * 31 + fontWeight.weight) * 31
        result = HashMixer.mix(fontStyle, result, 31)
        result = HashMixer.mix(fontSynthesis, result, 31)
        return result + (resourceLoaderCacheKey?.hashCode() ?: 0)
    }
}
