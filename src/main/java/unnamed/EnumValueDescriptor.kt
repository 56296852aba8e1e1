package unnamed

/** Describes an enum by its [serialName] and its constants' names, [elementsCount] of them. */
class EnumValueDescriptor(@JvmField val serialName: String, @JvmField val elementsCount: Int) {
    @JvmField
    val names = ArrayList<String>(elementsCount)

    @JvmField
    val optional = ArrayList<Boolean>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }
}
