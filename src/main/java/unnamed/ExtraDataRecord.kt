package unnamed

/**
 * One extra field of a zip entry: its header id, its size and its data.
 */
class ExtraDataRecord {
    @JvmField
    var headerId: Long = 0L

    @JvmField
    var size: Int = 0

    @JvmField
    var data: ByteArray? = null
}
