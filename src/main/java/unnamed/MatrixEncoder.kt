package unnamed

import com.google.zxing.aztec.AztecWriter
import com.google.zxing.pdf417.PDF417Writer

/** Kind 17 PDF417, 7 Aztec. */
class MatrixEncoder(kind: Int) : WriterEncoder(if (kind == 17) PDF417Writer() else AztecWriter())
