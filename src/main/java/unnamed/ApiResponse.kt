package unnamed

/**
 * An API call's answer: the raw HTTP response and, on success, the parsed body.
 */
class ApiResponse(@JvmField val raw: okhttp3.Response, @JvmField val body: Any?)
