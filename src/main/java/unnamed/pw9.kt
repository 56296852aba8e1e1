package unnamed

/** An instruction table that cannot be built (TaggedWrapper's byte-code runner). */
open class pw9 : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
