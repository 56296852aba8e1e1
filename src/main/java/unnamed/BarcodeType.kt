package unnamed

import com.google.zxing.BarcodeFormat

/** A barcode format: ZXing's BarcodeFormat. */
typealias BarcodeType = BarcodeFormat
