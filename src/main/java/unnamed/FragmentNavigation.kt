package unnamed

import android.util.Log

/** Navigates between fragments; logs its steps when the fragment manager's verbose logging is on. */
class FragmentNavigation {
    companion object {
        @JvmStatic
        fun isLoggingEnabled(): Boolean = Log.isLoggable("FragmentManager", Log.VERBOSE)
    }
}
