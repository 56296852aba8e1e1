package unnamed

import java.io.InputStream

/** The stream a message is read from. */
typealias MessageInputStream = InputStream
