package unnamed

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Stand-in for the social SDK's crash shield: a class or object that threw is put in
 * [crashingObjects] and its guarded code is skipped from then on; nothing is reported anywhere.
 */
object CrashShield {
    @JvmField
    var enabled = false

    @JvmField
    val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    @JvmStatic
    fun handleThrowable(owner: Any, e: Throwable) {
        crashingObjects.add(owner)
        Log.w("CrashShield", "Disabled after a failure: $owner", e)
    }
}
