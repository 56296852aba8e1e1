package unnamed

/** A register read that holds no value (TaggedWrapper's byte-code runner). */
open class ow9 : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
