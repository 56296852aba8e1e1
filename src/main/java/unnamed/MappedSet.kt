/*
 * Presents a MutableSet of S as a MutableSet of T by holding the source and mapping elements on
 * each call. Writes and lookups turn T into S with inverseMapper and then act on the source, so
 * changes show up in both views. Equality, hashing and text instead turn S into T with
 * forwardMapper. size and isEmpty read the source directly.
 */
package unnamed

class MappedSet<S, T>(private val source: MutableSet<S>, private val forwardMapper: (S) -> T, private val inverseMapper: (T) -> S) : MutableSet<T> {

    fun mapToSource(collection: Collection<T>) = collection.map(inverseMapper)
    override fun add(element: T) = source.add(inverseMapper(element))
    override fun addAll(elements: Collection<T>) = source.addAll(mapToSource(elements))
    fun mapFromSource(collection: Collection<S>) = collection.map(forwardMapper)
    override fun clear() = source.clear()
    override fun contains(element: T) = source.contains(inverseMapper(element))
    override fun containsAll(elements: Collection<T>) = source.containsAll(mapToSource(elements))

    override fun equals(other: Any?): Boolean {
        if (other is Set<*>) {
            val mapped = mapFromSource(source)
            // Sets are compared by containment both ways, so any Set with the same mapped elements
            // is equal to this view, whatever its class.
            return other.containsAll(mapped) && mapped.containsAll(other)
        } else
            return false
    }

    /**
     * Hashes a fresh Set of the mapped elements, so the result matches the hash of any equal Set,
     * and elements that forwardMapper maps to the same value count once.
     */
    override fun hashCode() = mapFromSource(source).toSet().hashCode()
    override fun isEmpty() = source.isEmpty()
    override fun iterator() = MappedIterator(this)
    override fun remove(element: T) = source.remove(inverseMapper(element))
    /**
     * The mapped list becomes a set before the source uses it to remove elements, and the same
     * happens for retainAll below.
     */
    override fun removeAll(elements: Collection<T>) = source.removeAll(mapToSource(elements).toSet())
    override fun retainAll(elements: Collection<T>) = source.retainAll(mapToSource(elements).toSet())
    override fun toString() = mapFromSource(source).toString()

    override val size: Int
        get() = source.size

}
