/*
 * Stores the output, result and state of a StreamOps.write call. On resume, invokeSuspend records
 * the result and calls StreamOps.write with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import java.io.OutputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OutputStreamContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var output: OutputStream? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so the lower bits of state are kept.
        this.state = this.state or Int.MIN_VALUE
        return StreamOps.write(
            null,
            null as? OutputStream,
            this
        )
    }
}
