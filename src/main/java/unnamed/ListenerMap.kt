package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A thread-safe map of listeners by key: a key maps to one listener or to several (a ValueArray). */
class ListenerMap {
    private val entries = ConcurrentHashMap<Any, Any>()

    fun get(key: Any?): Any? = if (key == null) null else entries[key]

    fun put(key: Any, value: Any) {
        entries[key] = value
    }
}
