package unnamed

/**
 * Compresses the messages a stream sends.
 */
interface MessageCompressor
