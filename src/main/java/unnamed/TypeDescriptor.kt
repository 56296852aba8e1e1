package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * A class with, when it could be resolved, its full Kotlin type.
 */
data class TypeDescriptor(val type: KClass<*>, val kotlinType: KType?)
