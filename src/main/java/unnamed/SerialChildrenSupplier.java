/*
 * Zero-argument function whose result depends on kind, each result computed from the same
 * SerializerHolder. Kind 0 gives the child serializers, kind 1 the descriptors of the
 * type-parameter serializers, and any other kind the result of HtmlStringUtils.hashCodeOf over the
 * holder and its type-parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialChildrenSupplier implements Function0 {

    public final byte kind;

    public final SerializerHolder descriptorHolder;

    public SerialChildrenSupplier(SerializerHolder descriptorHolder,
                                  byte kind) {
        this.kind = kind;
        this.descriptorHolder = descriptorHolder;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                SerializerSource generatedSerializer = descriptorHolder.generatedSerializer;

                KSerializer[] childSerializers = null;

                if (generatedSerializer != null) {

                    childSerializers = generatedSerializer.childSerializers();
                }

                // Covers both a missing generated serializer and one that returns null, so this
                // branch always returns an array, never null.
                if (childSerializers == null) {

                    childSerializers = EmptySerializers.emptyArray;
                }

                return childSerializers;
            case 1:
                ArrayList descriptors = null;

                SerializerSource typeSerializerSource = descriptorHolder.generatedSerializer;

                KSerializer[] typeParametersSerializers = null;

                if (typeSerializerSource != null) {

                    typeParametersSerializers = typeSerializerSource.typeParametersSerializers();
                }

                // descriptors stays null when there are no type-parameter serializers, and
                // toDescriptorArray receives that null as it is.
                if (typeParametersSerializers != null) {

                    descriptors = new ArrayList(typeParametersSerializers.length);

                    // Keeps order, so the i-th descriptor belongs to the i-th type parameter.
                    for (KSerializer serializer : typeParametersSerializers) {

                        descriptors.add(serializer.getDescriptor());
                    }
                }

                return CoroutineDelegate.toDescriptorArray(descriptors);
            default:
                return HtmlStringUtils.hashCodeOf(descriptorHolder, (SerialDescriptor[]) descriptorHolder.typeParameterDescriptors.getValue());
        }
    }
}
