package unnamed

/**
 * Delivers finished results to the requests waiting for them.
 */
class ResponseDispatcher {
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
