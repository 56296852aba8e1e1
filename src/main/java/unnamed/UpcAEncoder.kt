package unnamed

import com.google.zxing.oned.UPCAWriter

/** Kind 8: UPC-A. */
class UpcAEncoder(kind: Int) : WriterEncoder(UPCAWriter())
