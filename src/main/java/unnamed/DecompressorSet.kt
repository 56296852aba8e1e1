package unnamed

/**
 * The decompressors a stream may use for incoming messages, by encoding name.
 */
class DecompressorSet(@JvmField val byEncoding: Map<String, Any?>)
