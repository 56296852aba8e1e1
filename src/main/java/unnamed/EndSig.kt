package unnamed

/**
 * The end of central directory record: this disk's number, how many entries the archive has and
 * where the central directory starts.
 */
class EndSig(@JvmField val type: Byte) {
    @JvmField
    var diskNumber: Int = 0

    @JvmField
    var totalEntries: Int = 0

    @JvmField
    var centralDirOffset: Long = 0L
}
