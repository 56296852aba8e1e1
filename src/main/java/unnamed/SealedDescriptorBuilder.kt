/*
 * Builds the descriptor of a sealed class from a SealedSerializer as a class with two elements: a
 * String "type" and a "value" descriptor of kind CONTEXTUAL with one element per subclass. It is
 * passed as the builder block of a class descriptor and runs once while that descriptor is built.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Fills a sealed class's descriptor: a "type" name and a "value" whose elements are the
 * subclasses' descriptors, by serial name.
 */
class SealedDescriptorBuilder(@JvmField val serializer: SealedSerializer, @JvmField val kind: Int) :
    (ClassSerialDescriptorBuilder) -> Unit {

    /**
     * buildSerialDescriptor is marked InternalSerializationApi, so the opt-in is needed to call
     * it.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Elements get indices in call order, so "type" is index 0 and "value" is index 1.
        builder.element("type", String.serializer().descriptor)
        // For a baseClass Shape, the name is "kotlinx.serialization.Sealed<Shape>"; a class with
        // no simple name gives "Sealed<null>".
        val value = buildSerialDescriptor(
            "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
            SerialKind.CONTEXTUAL
        ) {
            for (subclass in serializer.subclassSerializers) {
                // Element names must be unique, so two subclasses with the same serial name make
                // element throw IllegalArgumentException.
                element(subclass.descriptor.serialName, subclass.descriptor)
            }
        }
        builder.element("value", value)
    }
}
