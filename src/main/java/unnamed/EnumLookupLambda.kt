/*
 * Builds one of two enum lookup maps, chosen by kind. Kind 0 inverts holder.lazyMap into
 * value-to-constant; any other kind reads each constant's EnumValueAnnotation to map
 * constant-to-value.
 */
package unnamed

import java.util.LinkedHashMap

internal class EnumLookupLambda(
    private val holder: EnumHolder,
    private val kind: Byte,
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind.toInt()) {
            0 -> {
                // Reverse lookup: value -> enum constant
                val map = LinkedHashMap<String, Enum<*>>(holder.lazyMap.size)
                for ((key, value) in holder.lazyMap) {
                    // If two constants share a value, the one met later in iteration wins.
                    map[value] = key
                }
                return map
            }
            else -> {
                val constants = holder.constants
                val map = LinkedHashMap<Enum<*>, String>(constants.size)
                for (constant in constants) {
                    val annotation = holder.clazz.getDeclaredField(constant.name).getAnnotation(EnumValueAnnotation::class.java)
                    val value = annotation?.value
                    // Constants with no annotation or an empty value are left out of the map.
                    if (!value.isNullOrEmpty()) {
                        map[constant] = value
                    }
                }
                return map
            }
        }
    }
}
