package unnamed

import android.os.Bundle

/** Bundle helpers of the ads SDK's signals. */
object hq {
    /** The bundle stored under key, or an empty one. */
    @JvmStatic
    fun B(bundle: Bundle, key: String): Bundle = bundle.getBundle(key) ?: Bundle()
}
