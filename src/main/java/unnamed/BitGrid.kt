package unnamed

import com.google.zxing.common.BitMatrix

/** The modules of an encoded barcode: ZXing's BitMatrix. */
typealias BitGrid = BitMatrix
