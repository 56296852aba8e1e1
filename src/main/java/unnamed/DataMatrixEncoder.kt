package unnamed

import com.google.zxing.datamatrix.DataMatrixWriter

/** Kind 10: Data Matrix. */
class DataMatrixEncoder(kind: Int) : WriterEncoder(DataMatrixWriter())
