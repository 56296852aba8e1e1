package unnamed

/** A position outside the runner's program (TaggedWrapper's byte-code runner). */
open class iw9 : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
