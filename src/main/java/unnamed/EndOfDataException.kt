package unnamed

import java.io.IOException

/** A read needed more bytes than the source had left. */
class EndOfDataException : IOException("Unexpected end of data")
