package unnamed

import java.io.IOException

/**
 * Reading a zip archive failed: the file is cut short, corrupt or not a zip file.
 */
class ReadException : IOException {
    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
