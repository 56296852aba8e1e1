package unnamed

/**
 * The app's form of an API result, built from its body.
 */
class ResultData(@JvmField val body: ResultBody, @JvmField val extra: Any?) {
    companion object {
        @JvmStatic
        fun fromBody(body: ResultBody, extra: Any?): ResultData = ResultData(body, extra)
    }
}
