package unnamed

/**
 * ZIP64 sizes and offsets, from an entry's extended information or the end of central directory
 * record; -1 where the field is absent.
 */
class Zip64Info {
    @JvmField
    var compressedSize: Long = -1L

    @JvmField
    var uncompressedSize: Long = -1L

    @JvmField
    var offset: Long = -1L

    @JvmField
    var diskNumber: Int = -1
}
