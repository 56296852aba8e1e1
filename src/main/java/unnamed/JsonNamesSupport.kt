package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json

/** The JSON names of a descriptor's properties: alternative names and the format's naming strategy. */
object JsonNamesSupport {
    /** The format's naming strategy, which applies to classes only; null when there is none. */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun namingStrategy(json: Json, descriptor: SerialDescriptor): NamingStrategy? {
        val strategy = json.configuration.namingStrategy ?: return null
        if (descriptor.kind != StructureKind.CLASS) {
            return null
        }
        return NamingStrategy { d, name -> strategy.serialNameForJson(d, d.getElementIndex(name), name) }
    }

    /** Maps [name] to property [index]; a name that another property already has is an error. */
    @JvmStatic
    fun putOrThrow(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val previous = map[name]
        if (previous != null) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names " +
                    "for property ${descriptor.getElementName(previous)} in $descriptor"
            )
        }
        map[name] = index
    }
}
