package unnamed

import android.content.Context
import android.util.AttributeSet

/**
 * One group of a constraint's attributes (layout, motion, property set or transform), kept by
 * attribute name as read from the XML.
 */
open class ConstraintPart {
    @JvmField
    val attributes: HashMap<String, String?> = HashMap()

    fun fillFromAttributes(context: Context, attrs: AttributeSet) {
        for (i in 0 until attrs.attributeCount) {
            attributes[attrs.getAttributeName(i)] = attrs.getAttributeValue(i)
        }
    }
}
