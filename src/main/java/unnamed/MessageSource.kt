package unnamed

import java.io.InputStream

/**
 * Hands out the messages that have arrived on a stream, one at a time; null when none is left.
 */
interface MessageSource {
    fun next(): InputStream?
}
