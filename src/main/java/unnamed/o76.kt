package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** Gets each element index of a serial descriptor in turn. */
interface o76 {
    fun b(descriptor: SerialDescriptor, index: Int)
}
