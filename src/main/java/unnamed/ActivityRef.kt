package unnamed

import android.app.Activity

/** Holds the [activity] a callback reports to. */
class ActivityRef(@JvmField val activity: Activity)
