package unnamed

/** An HTTP response whose status is not a success. */
class HttpStatusException(@JvmField val response: HttpResult) :
    RuntimeException("HTTP " + response.raw.code + " " + response.raw.message)
