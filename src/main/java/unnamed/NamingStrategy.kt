package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** Gives the name a property of [descriptor] has in JSON, from its name in the class. */
fun interface NamingStrategy {
    fun serialNameForJson(descriptor: SerialDescriptor, elementName: String): String
}
