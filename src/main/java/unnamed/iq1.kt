package unnamed

import java.util.concurrent.Executor

/** A service call whose callbacks run on executor. */
class iq1(@JvmField val callbackExecutor: Executor, @JvmField val delegate: bh5) : bh5 {
    override fun d(rawResponse: okhttp3.Response): hi6 = delegate.d(rawResponse)
}
