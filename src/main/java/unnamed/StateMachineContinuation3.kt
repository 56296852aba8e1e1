/*
 * Extends the standard library's internal ContinuationImpl, reachable only through the file-level
 * suppression, to carry CoroutineDelegate.execute's saved values and label across suspensions;
 * invokeSuspend stores the result, sets label's sign bit and re-enters execute with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation3(completion: Continuation<Any?>?) : ContinuationImpl(completion as kotlin.coroutines.Continuation<kotlin.Any?>?) {

    var initialContext: CoroutineContext? = null
    var savedState: Any? = null
    var savedContext: CoroutineContext? = null
    var savedValue: Any? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        label = label or Int.MIN_VALUE
        return CoroutineDelegate.execute(null, null, null, null, this)
    }
}
