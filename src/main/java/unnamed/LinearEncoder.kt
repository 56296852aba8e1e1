/*
 * Hands WriterEncoder the ZXing barcode writer for kind; any kind but 1, 2 or 3, such as 7 or -1,
 * gets ITF.
 */
package unnamed

import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.ITFWriter

/** Kind 0 ITF, 1 Code 128, 2 Code 39, 3 Code 93. */
class LinearEncoder(kind: Int) : WriterEncoder(
    when (kind) {
        1 -> Code128Writer()
        2 -> Code39Writer()
        3 -> Code93Writer()
        else -> ITFWriter()
    }
)
