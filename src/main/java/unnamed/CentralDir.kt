package unnamed

/**
 * A zip archive's central directory: one header per entry.
 */
class CentralDir(@JvmField val type: Byte, flag: Boolean) {
    @JvmField
    var headers: ArrayList<CentralFileHeader> = ArrayList()
}
