/*
 * Continuation for PostbackService.send: on resume it stores the result, sets the top bit of
 * label, and calls send with a null first argument and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestContinuation(private val owner: PostbackService, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    var source: PostbackService? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.send(null, this)
    }
}
