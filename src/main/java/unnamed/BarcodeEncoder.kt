package unnamed

import java.util.EnumMap

/** Encodes text as a barcode of a format, with encoding hints; gives its modules at their smallest size. */
interface BarcodeEncoder {
    fun encode(contents: String, format: BarcodeType, hints: EnumMap<*, *>?): BitGrid?
}
