package unnamed

import com.google.zxing.qrcode.QRCodeWriter

/** Kind 18: QR codes. */
class QrEncoder(kind: Int) : WriterEncoder(QRCodeWriter())
