/*
 * Holds the suspended state of owner's execute call (request, call context, start time, body,
 * connection and last result) and, when resumed, re-enters execute with itself as the
 * continuation.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation2(val owner: FetchOwner, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var request: Any? = null
    var callContext: CoroutineContext? = null
    var startTime: Any? = null
    var requestBody: Any? = null
    var connection: HttpURLConnection? = null
    var result: Any? = null
    var label = 0

    @Throws(IOException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits unchanged, before control goes
        // back into owner.execute.
        this.label = label or Integer.MIN_VALUE
        return owner.execute(null, this)
    }
}
