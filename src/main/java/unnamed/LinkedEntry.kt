package unnamed

/**
 * One key's entry in a circular doubly linked list, with the values stored under the key. A new
 * entry links to itself.
 */
class LinkedEntry(@JvmField val key: Any?) {
    @JvmField
    var prev: LinkedEntry = this

    @JvmField
    var next: LinkedEntry = this

    @JvmField
    var values: ArrayList<Any?>? = null
}
