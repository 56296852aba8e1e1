package unnamed

/**
 * The ZIP64 end of central directory locator: where the ZIP64 end record is.
 */
class ReadBuffer {
    @JvmField
    var endRecordOffset: Long = 0L
}
