package unnamed

/**
 * Delivers finished results to the requests waiting for them.
 */
class ResponseDispatcher {
    /** Logs an analytics event as AnalyticsManager.logEvent does, under the application's context. */
    fun sendEvent(eventName: String, category: String, p1: String?, p2: String?) {
        emotion.onekm.utils.AnalyticsManager.logEvent(emotion.onekm.OnekmApplication.getInstance(), eventName, category, p1, p2)
    }

    companion object {
        /**
         * Tells the request its result. The listener that received the result is passed for
         * the request's messages; it is not told the result again.
         */
        @JvmStatic
        fun dispatch(dispatcher: ResponseDispatcher, result: CompletedResult, request: PendingRequest, listener: Any?) {
            request.callback.invoke(result)
        }
    }
}
