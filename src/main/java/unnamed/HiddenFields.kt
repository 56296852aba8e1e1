package unnamed

import java.lang.reflect.Field

/**
 * Reads a field, or calls a method, that a library class keeps to itself, by name; null when the
 * class (or one of its superclasses) has no such member.
 */
object HiddenFields {
    @JvmStatic
    fun get(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val field: Field? = try {
                type.getDeclaredField(name)
            } catch (e: NoSuchFieldException) {
                null
            }
            if (field != null) {
                field.isAccessible = true
                return field.get(owner)
            }
            type = type.superclass
        }
        return null
    }

    @JvmStatic
    fun call(owner: Any?, name: String, argument: Any): Any? {
        if (owner == null) {
            return null
        }
        for (method in owner.javaClass.methods) {
            if (method.name == name && method.parameterTypes.size == 1 && method.parameterTypes[0].isInstance(argument)) {
                return method.invoke(owner, argument)
            }
        }
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            for (method in type.declaredMethods) {
                if (method.name == name && method.parameterTypes.size == 1 && method.parameterTypes[0].isInstance(argument)) {
                    method.isAccessible = true
                    return method.invoke(owner, argument)
                }
            }
            type = type.superclass
        }
        return null
    }
}
