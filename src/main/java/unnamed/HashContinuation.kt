/*
 * Continuation for Hasher.toHash: on resume it stores the result, sets the top bit of label, and
 * re-enters toHash with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HashContinuation(private val owner: Hasher, continuation: Continuation<String>?) : ContinuationImpl(continuation) {
    var hashInput: String? = null
    var hasher: Hasher? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.toHash(this)
    }
}
