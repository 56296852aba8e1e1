package unnamed

/**
 * An API call failed; type tells why.
 */
class ApiError(@JvmField val type: ApiErrorType, message: String) : Exception(message)
