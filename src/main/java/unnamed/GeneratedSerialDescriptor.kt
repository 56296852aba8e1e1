/*
 * A serial descriptor whose kind is always DescriptorKind.INSTANCE and whose element descriptors
 * are built lazily on first access; equality, hashing and toString are all derived from the serial
 * name plus the element names.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

public class GeneratedSerialDescriptor(name: String, elementsCount: Int) : SerializerHolder(name, null, elementsCount) {

    override val kind: SerialKind = DescriptorKind.INSTANCE

    val elementDescriptors = LazyHolder(ElementDescriptorsInitializer(elementsCount, name, this))

    /**
     * Matches only descriptors of the same kind and serial name whose element names form the same
     * set, so element order and element descriptors are not compared.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is SerialDescriptor &&
                other.kind === DescriptorKind.INSTANCE &&
                serialName == other.serialName &&
                SerialDescriptorUtils.elementNameSet(this) == SerialDescriptorUtils.elementNameSet(other)

    /**
     * The lazy array is built on the first call; an index outside 0 until elementsCount throws
     * from the array access.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        (elementDescriptors.value as Array<SerialDescriptor>)[index]

    override fun hashCode(): Int {
        val nameHash = serialName.hashCode()
        val names = ElementNameIterator(this)
        // Folds each name as acc * 31 + hash starting from 1, with null counting as 0; for names
        // "a" and "b" this gives (1 * 31 + 97) * 31 + 98 = 4066.
        var elementsHash = 1
        while (names.hasNext()) {
            val elementName = names.next() as String?
            elementsHash = elementsHash * 31 + (elementName?.hashCode() ?: 0)
        }
        return nameHash * 31 + elementsHash
    }

    /**
     * Renders as the serial name followed by the comma-separated element names in parentheses,
     * e.g. "X(a, b)".
     */
    override fun toString(): String =
        ElementNamesIterable(this).joinToString(", ", serialName + "(", ")")

}
