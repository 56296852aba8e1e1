package unnamed

/** A request a node has under way, with the handler that sees its events (null once none does). */
class ActiveRequest(@JvmField val node: Any?) {
    /** Takes the request's events until it is finished. */
    interface Handler {
        fun isFinished(): Boolean

        fun handle(event: RequestEvent): Boolean
    }

    @JvmField
    var handler: Handler? = null

    @JvmField
    var committed = false
}
