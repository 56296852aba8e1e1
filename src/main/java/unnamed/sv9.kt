package unnamed

/** The runner's program has a wrong header: magic number, version or checksum. */
class sv9 : Exception {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
