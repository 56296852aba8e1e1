package unnamed

/**
 * The push SDK's preference store.
 */
interface ByteValueHolder
