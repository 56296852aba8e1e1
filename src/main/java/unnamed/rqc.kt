package unnamed

import java.io.IOException

/** A stored offline signal that cannot be read back. */
class rqc(message: String?) : IOException(message)
