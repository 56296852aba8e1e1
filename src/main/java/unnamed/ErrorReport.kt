package unnamed

/** One error report: its file, when it happened and its message. */
class ErrorReport {
    @JvmField
    var fileName: String? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var errorMessage: String? = null

    override fun toString(): String =
        org.json.JSONObject().put("timestamp", timestamp).put("error_message", errorMessage).toString()
}
