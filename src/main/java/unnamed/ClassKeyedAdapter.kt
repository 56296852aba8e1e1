package unnamed

import kotlin.reflect.KClass

/** Adds the value to the request as a tag keyed by [type]. */
class ClassKeyedAdapter(@JvmField val type: Class<*>) : ParameterAdapter() {

    override fun addPart(owner: RequestHolder, value: Any?) {
        // The unchecked cast allows any value to be tagged under type. The value is not checked
        // against type here.
        @Suppress("UNCHECKED_CAST")
        owner.builder.tag(type.kotlin as KClass<Any>, value)
    }
}
