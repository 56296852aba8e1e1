package unnamed

/** Gives a value as it stands now. */
interface ValueProducer {
    fun currentValue(): Any?
}
