/*
 * Serializes FloatArray element by element through a growable FloatArrayBuffer. readElement
 * decodes one float and appends it, toBuilder wraps an existing array for further reading, and
 * writeContent encodes the elements.
 */
package unnamed

import kotlinx.serialization.KSerializer

class FloatArraySerializer(primitiveSerializer: KSerializer<Float>) : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuffer>(primitiveSerializer) {
    override fun getSize(f: FloatArray?): Int = f!!.size
    override fun readElement(decoder: Decoder2?, index: Int, builer: FloatArrayBuffer?) {
        val buffer = builer!!
        val value = decoder!!.decodeFloatElement(descriptor, index)
        // Make room for one more element before appending
        PrimitiveArrayBuffer.ensureNextCapacity(buffer)
        buffer.values[buffer.size++] = value
    }

    override fun toBuilder(floatArray: FloatArray?): FloatArrayBuffer {
        // The buffer adopts the given array itself as storage, with size equal to its length, then
        // calls ensureCapacity(10).
        return FloatArrayBuffer().apply { values = floatArray!!;size = floatArray!!.size; ensureCapacity(10) }
    }

    override fun empty(): FloatArray {
        return FloatArray(0)
    }

    override fun writeContent(encoder: Encoder2?, floatz: FloatArray?, size: Int) {
        // Only indices below size are written, so with size 3 and an array of 5, elements 3 and 4
        // are left out.
        for (i in 0 until  size){
            encoder!!.encodeFloatElement(descriptor,i,floatz!!.get(i))
        }
    }
    companion object {
        @JvmField
        val INSTANCE = FloatArraySerializer(FloatElementSerializer.INSTANCE)
    }
}
