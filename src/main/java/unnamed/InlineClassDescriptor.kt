/*
 * Describes an inline serial type whose isInline is always true. equals requires the same serial
 * name and an inline other, elements.value arrays that are equal by content, the same element
 * count, and a matching serialName and kind for each element descriptor. hashCode is 31 times the
 * superclass hash.
 */
package unnamed

class InlineClassDescriptor(
    serialName: String,
    serializer: SerializerProvider
) : SerializerHolder(serialName, serializer, 1) {
    val inlineFlag: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        if (serialName != other.serialName) return false
        if (other.inlineFlag && elements.value.contentEquals(other.elements.value))  {
            return elementsCount == other.elementsCount &&
                    (0 until elementsCount).all {
                        getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                                getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
                    }
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode()
    }

    override val isInline: Boolean
        get() = inlineFlag
}
