/*
 * Holds a font weight between 1 and 1000, ordered, compared and hashed by that number alone, with
 * named constants for common weights.
 */
package unnamed

class FontWeight constructor(val weight: Int) : Comparable<FontWeight> {
    init {
        // Both bounds are inclusive: 1 and 1000 pass, while 0 and 1001 go to ArgumentChecks.fail.
        if (weight !in 1..1000) {
            ArgumentChecks.fail("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    override operator fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FontWeight) return false

        return weight == other.weight
    }

    override fun hashCode(): Int = weight

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        val Light = FontWeight(300)

        val Normal = FontWeight(400)

        val Medium = FontWeight(500)

        val SemiBold = FontWeight(600)

        val Bold = FontWeight(700)

        /**
         * Nine weights in ascending order, 100 to 900 in steps of 100, reusing the named
         * constants.
         */
        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            Light,
            Normal,
            Medium,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }
}
