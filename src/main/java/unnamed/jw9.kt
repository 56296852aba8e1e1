package unnamed

/** A read past the end of the runner's program (TaggedWrapper's byte-code runner). */
open class jw9 : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
