package unnamed

/**
 * The chain a request passes through; isPlaceholderCached says whether its placeholder came from
 * the memory cache.
 */
interface InterceptorChain {
    val isPlaceholderCached: Boolean
}
