/*
 * Serializer for ULongArray built on PrimitiveArraySerializer. d gives the length of the backing
 * long array, j gives an empty array, and g wraps an existing array in a builder. f decodes one
 * element by index and appends it, and k encodes the first collectionSize elements as longs. The
 * single instance c is created in the static block.
 */
package unnamed;

import kotlin.ULong;
import kotlin.ULongArray;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes a ULongArray as a plain array of longs.
 */
public final class ULongArraySerializer extends PrimitiveArraySerializer {
    public static final ULongArraySerializer c;

    public ULongArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int d(Object o) {
        long[] collectionSize = ((ULongArray) o).storage;

        return collectionSize.length;
    }

    @Override
    public final void f(Decoder2 decoder, int index, Object o) {
        ULongArrayBuilder builder = (ULongArrayBuilder) o;

        long readValue = decoder.decodeInlineElement(this.b, index).decodeLong();
        ULong.Companion companion = ULong.Companion;
        PrimitiveArrayBuilder.c(builder);
        // Stores the value at index b and then increments b, so b counts the filled slots.
        builder.a[builder.b++] = readValue;
    }

    @Override
    public final Object g(Object o) {
        long[] toBuild = ((ULongArray) o).storage;
        ULongArrayBuilder theBuilder = new ULongArrayBuilder();

        // The builder takes the same array object, not a copy, and b is set to its length so that
        // later appends land after the existing elements.
        theBuilder.a = toBuild;
        theBuilder.b = toBuild.length;
        theBuilder.b(10);

        return theBuilder;
    }

    @Override
    public final Object j() {
        long[] constEmptyArray = new long[0];

        return new ULongArray(constEmptyArray);
    }

    @Override
    public final void k(Encoder2 compositeEncoder, Object o, int collectionSize) {
        long[] iteratedList = ((ULongArray) o).storage;

        // Writes elements 0 through collectionSize - 1; a collectionSize larger than the array
        // length makes the indexing throw.
        for (int i = 0; i < collectionSize; i++) {
            Encoder encoder = compositeEncoder.encodeInlineElement(this.b, i);
            long uLong = iteratedList[i];
            ULong.Companion companion = ULong.Companion;

            // The unsigned value is written as its raw long bits, so a ULong above Long.MAX_VALUE
            // is encoded as a negative long.
            encoder.encodeLong(uLong);
        }
    }

    static {
        ULongArraySerializer aULongArraySerializer = new ULongArraySerializer(ULongArrayDescriptor.INSTANCE);
        c = aULongArraySerializer;
    }
}
