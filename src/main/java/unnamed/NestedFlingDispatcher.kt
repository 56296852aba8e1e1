package unnamed

/**
 * Passes fling velocities to the nested scroll chain node it is attached to.
 */
class NestedFlingDispatcher {
    /**
     * The default reads `dispatcher` on every call, so a later assignment takes effect without
     * replacing this provider.
     */
    var dispatcherProvider: () -> DispatchScope? = { dispatcher }
    var primaryChild: NestedChainNode? = null
    var fallbackChild: NestedChainNode? = null

    var dispatcher: DispatchScope? = null

    /**
     * Dispatches post-fling to the nearest child of the primary node, or to
     * `fallbackChild` when the primary node has none.
     */
    suspend fun dispatchPostFling(consumed: Long, available: Long): TimeValue =
        (if (primaryChild?.nearestScrollChild() == null) fallbackChild else primaryChild?.nearestScrollChild())
            ?.postFling(consumed, available) ?: TimeValue(0L)

    /**
     * Dispatches pre-fling to the nearest child of the primary node.
     */
    suspend fun dispatchPreFling(available: Long): TimeValue = primaryChild?.nearestScrollChild()
        ?.preFling(available) ?: TimeValue(0L)

    fun requireDispatcher(): DispatchScope? {
        // Reports and returns null instead of throwing, so callers must handle a missing
        // dispatcher.
        return dispatcherProvider() ?: run {
            ErrorReporter3.report("in order to access nested coroutine scope you need to attach " +
                    "dispatcher to the `Modifier.nestedScroll` first.")
            return null
        }
    }
}
