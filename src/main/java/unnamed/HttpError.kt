package unnamed

/**
 * The server answered with a non-success HTTP status.
 */
class HttpError(@JvmField val response: ApiResponse) :
    Exception("HTTP " + response.raw.code + " " + response.raw.message)
