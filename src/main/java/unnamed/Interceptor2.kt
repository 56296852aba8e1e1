package unnamed

/** How exactly an image request's decoded size must match the requested size. */
enum class Interceptor2 {
    EXACT,
    INEXACT,
    AUTOMATIC,
}
