package unnamed

/** A value of the wrong kind for the instruction (TaggedWrapper's byte-code runner). */
open class xw9 : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
