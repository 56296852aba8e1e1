package unnamed

/** The runner was stopped from outside (TaggedWrapper's byte-code runner). */
open class mw9 : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
