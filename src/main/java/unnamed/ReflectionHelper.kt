package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Calls found by reflection. */
object ReflectionHelper {
    /** method on target (null for a static one) with args; null when it cannot be called or throws. */
    @JvmStatic
    fun invoke(cls: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? =
        try {
            method.invoke(target, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
}
