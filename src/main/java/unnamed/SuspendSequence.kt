package unnamed

import java.util.concurrent.CancellationException

/**
 * A source of values that are received one by one.
 *
 * @param T type of the elements received from the sequence.
 */
public interface SuspendSequence<out T> : Transformer<T> {

    public fun cancel(cause: CancellationException?)

    public suspend fun receive(): Any?

    /**
     * Returns an iterator over the elements of this object.
     */
    public operator fun iterator(): SuspendIterator<T>

    /**
     * poll does not suspend, so unlike receive and receiveResult it can be called outside a
     * coroutine.
     */
    public fun poll(): Any?

    public suspend fun receiveResult(): Any?

    public companion object {
        // JvmField exposes the factory to Java as a field.
        @JvmField
        public val FACTORY: SequenceFactory = SequenceFactory
    }
}
