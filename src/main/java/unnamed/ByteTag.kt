package unnamed

/**
 * A one-byte marker value.
 */
class ByteTag(@JvmField val value: Byte)
