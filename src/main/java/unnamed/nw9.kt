package unnamed

/** A return with no call frame left (TaggedWrapper's byte-code runner). */
open class nw9 : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
