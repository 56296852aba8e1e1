package unnamed

import android.app.Activity

/**
 * Holds the screen that a callback reports back to.
 */
open class ActivityHolder(@JvmField val activity: Activity)
