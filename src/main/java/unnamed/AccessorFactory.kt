package unnamed

/** Makes the [ByteAccessor] to read byte data with. */
interface AccessorFactory {
    fun newAccessor(): ByteAccessor
}
