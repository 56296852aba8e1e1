package unnamed

/**
 * The outcome of an RPC: a code and an optional description. The shared constants carry no
 * description; withDescription gives a copy with one.
 */
class CallStatus(@JvmField val code: StatusCode, @JvmField val description: String?) {
    fun withDescription(description: String?): CallStatus {
        if (this.description == description) {
            return this
        }
        return CallStatus(code, description)
    }

    override fun toString(): String = "Status{code=" + code + ", description=" + description + "}"

    companion object {
        @JvmField
        val OK = CallStatus(StatusCode.OK, null)

        @JvmField
        val CANCELLED = CallStatus(StatusCode.CANCELLED, null)

        @JvmField
        val DEADLINE_EXCEEDED = CallStatus(StatusCode.DEADLINE_EXCEEDED, null)

        @JvmField
        val UNAVAILABLE = CallStatus(StatusCode.UNAVAILABLE, null)
    }
}
