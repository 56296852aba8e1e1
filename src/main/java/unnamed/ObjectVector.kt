package unnamed

/** A growable array: content holds the items, size how many of its slots are used. */
class ObjectVector(initial: Array<out Any?>) {
    @JvmField
    var content: Array<Any?> = arrayOf(*initial)

    @JvmField
    var size = 0

    fun add(item: Any?) {
        if (size == content.size) {
            content = content.copyOf(maxOf(16, size * 2))
        }
        content[size++] = item
    }

    fun clear() {
        for (i in 0 until size) {
            content[i] = null
        }
        size = 0
    }
}
