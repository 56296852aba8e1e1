package unnamed

import java.io.OutputStream

/** The stream a message is written to. */
typealias MessageOutputStream = OutputStream
