package unnamed

import android.content.Context
import android.util.AttributeSet

/**
 * A constraint set read from XML: one entry per view id.
 */
class ConstraintGroup {
    @JvmField
    val constraints: HashMap<Int, ConstraintEntry> = HashMap()

    companion object {
        /**
         * An entry for the view named by the tag's android:id; an override entry is filled later
         * from its child tags as well.
         */
        @JvmStatic
        fun createConstraint(context: Context, attrs: AttributeSet, override: Boolean): ConstraintEntry {
            val entry = ConstraintEntry(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1))
            entry.layout.fillFromAttributes(context, attrs)
            return entry
        }
    }
}
