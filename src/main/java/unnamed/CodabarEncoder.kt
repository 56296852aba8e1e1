package unnamed

import com.google.zxing.oned.CodaBarWriter

/** Codabar. */
class CodabarEncoder : WriterEncoder(CodaBarWriter())
