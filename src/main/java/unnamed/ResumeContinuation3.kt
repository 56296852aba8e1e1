/*
 * Continuation for EmailFormModel.validate: when resumed, it stores the result, sets the sign bit
 * of stateBits and calls validate again with itself. source and target are plain fields kept
 * across suspensions and are not read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation3(
    val owner: EmailFormModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var source: EmailFormModel? = null
    var target: ValidationReason? = null
    // raw resume value, null until resumed
    var result: Result<Any?> = Result.success(null)
    var stateBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return this.owner.validate(this)
    }
}
