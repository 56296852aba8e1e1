package unnamed

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/** Writes the subclasses of a sealed class: [subclassSerializers] one for each subclass of [baseClass]. */
class SealedSerializer(@JvmField val baseClass: KClass<*>, @JvmField val subclassSerializers: Array<KSerializer<*>>)
