package unnamed

/**
 * Why an API call failed.
 */
enum class ApiErrorType {
    Network,
    Http,
    Unknown,
}
