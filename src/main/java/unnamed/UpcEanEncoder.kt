/*
 * Chooses the zxing barcode writer the encoder wraps from its kind; every kind other than 1 or 2,
 * not only 0, gets EAN-13.
 */
package unnamed

import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.UPCEWriter

/** Kind 0 EAN-13, 1 EAN-8, 2 UPC-E. */
class UpcEanEncoder(kind: Int) : WriterEncoder(
    when (kind) {
        1 -> EAN8Writer()
        2 -> UPCEWriter()
        else -> EAN13Writer()
    }
)
