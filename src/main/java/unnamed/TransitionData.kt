/*
 * Holds optional fade, size-change and scale transitions, a hold flag and an effects map, with
 * field-by-field equality and hashing.
 */
package unnamed

class TransitionData(
    val fade: Fade? = null,
    val changeSize: ChangeSize? = null,
    val scale: Scale? = null,
    val hold: Boolean = false,
    val effectsMap: Map<*, *> = emptyMap<Any?, Any?>()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransitionData) {
            return false
        }
        if (this.fade != other.fade) {
            return false
        }
        if (this.changeSize != other.changeSize) {
            return false
        }
        if (this.scale != other.scale) {
            return false
        }
        if (this.hold != other.hold) {
            return false
        }
        // The map is compared by its entries, not by identity.
        if (this.effectsMap != other.effectsMap) {
            return false
        }
        return true
    }

    // The absent slide and veil entries contribute 0 to the hash
    override fun hashCode(): Int {
        val fadeHash = (this.fade?.hashCode() ?: 0) * 31 * 31
        val sizeHash = (fadeHash + (this.changeSize?.hashCode() ?: 0)) * 31
        val scaleHash = (sizeHash + (this.scale?.hashCode() ?: 0)) * 31 * 31
        // The values 1231 and 1237 for true and false are the ones java.lang.Boolean.hashCode
        // uses.
        return (scaleHash + if (this.hold) 1231 else 1237) * 31 + this.effectsMap.hashCode()
    }

    override fun toString(): String {
        // Slide and veil are always printed as null because this class has no fields for them.
        return "TransitionData(fade=" + this.fade + ", slide=null, changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")"
    }
}
