package unnamed

import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps code that has crashed from running again: report marks the object whose code threw, and
 * callers skip an object once it is in crashing.
 */
object CrashGuard {
    @JvmField
    val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    @JvmStatic
    fun report(source: Any, error: Throwable) {
        crashing.add(source)
    }
}
