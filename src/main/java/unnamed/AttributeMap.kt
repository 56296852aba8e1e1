package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Values kept under keys, such as the plugins installed on a client. */
class AttributeMap {
    private val values = ConcurrentHashMap<Any, Any>()

    fun getOrNull(key: Any): Any? = values[key]

    fun put(key: Any, value: Any) {
        values[key] = value
    }
}
