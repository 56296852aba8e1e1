package unnamed

import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import java.util.EnumMap

/** Encodes with one of ZXing's writers, at the smallest size it allows (width and height 0). */
open class WriterEncoder(private val writer: Writer) : BarcodeEncoder {
    @Suppress("UNCHECKED_CAST")
    override fun encode(contents: String, format: BarcodeType, hints: EnumMap<*, *>?): BitGrid? =
        writer.encode(contents, format, 0, 0, hints as Map<EncodeHintType, *>?)
}
