package unnamed

/**
 * The outcome of an RPC: a code, an optional description and an optional cause. The shared
 * constants carry neither; withDescription and withCause give copies that do.
 */
class CallStatus(
    @JvmField val code: StatusCode,
    @JvmField val description: String?,
    @JvmField val cause: Throwable?,
) {
    constructor(code: StatusCode, description: String?) : this(code, description, null)

    fun withDescription(description: String?): CallStatus {
        if (this.description == description) {
            return this
        }
        return CallStatus(code, description, cause)
    }

    fun withCause(cause: Throwable?): CallStatus {
        if (this.cause === cause) {
            return this
        }
        return CallStatus(code, description, cause)
    }

    fun isOk(): Boolean = code == StatusCode.OK

    fun asException(): CallStatusException = CallStatusException(this)

    override fun toString(): String = "Status{code=" + code + ", description=" + description + ", cause=" + cause + "}"

    /**
     * A status thrown or passed on as an exception.
     */
    class CallStatusException(@JvmField val status: CallStatus) :
        Exception(if (status.description == null) status.code.toString() else status.code.toString() + ": " + status.description, status.cause)

    companion object {
        @JvmField
        val OK = CallStatus(StatusCode.OK, null)

        @JvmField
        val CANCELLED = CallStatus(StatusCode.CANCELLED, null)

        @JvmField
        val DEADLINE_EXCEEDED = CallStatus(StatusCode.DEADLINE_EXCEEDED, null)

        @JvmField
        val INTERNAL = CallStatus(StatusCode.INTERNAL, null)

        @JvmField
        val UNAVAILABLE = CallStatus(StatusCode.UNAVAILABLE, null)
    }
}
