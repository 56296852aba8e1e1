package unnamed

/**
 * Delivers finished results to the requests waiting for them. Built with a target and a kind it
 * also serves the app's screens: kind 6 is ShopBuySubsActivity's event tracker, kind 7 MapActivity's
 * reverse geocoding (target is its TaskDispatcher), run for an observer by subscribe.
 */
class ResponseDispatcher @JvmOverloads constructor(@JvmField val target: Any? = null, @JvmField val kind: Byte = 0) {
    /**
     * Runs the geocoding job of target for observer: the observer first gets the emitter as its
     * subscription, then the address or the error the lookup throws.
     */
    fun subscribe(observer: SuccessObserver) {
        val emitter = SingleEmitter(observer)
        observer.onSubscribe(emitter)
        try {
            (target as TaskDispatcher).getAddress(emitter)
        } catch (e: Throwable) {
            FutureUtils.throwIfFatal(e)
            emitter.onError(e)
        }
    }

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
