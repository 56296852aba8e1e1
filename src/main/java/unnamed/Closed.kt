/*
 * Channel failure whose equality and hash depend only on its cause, and a null cause hashes to 0.
 */
package unnamed

internal class Closed(@JvmField val cause: Throwable?) : ChannelFailed() {
    override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
}
