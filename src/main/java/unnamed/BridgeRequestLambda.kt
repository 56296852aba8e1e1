/*
 * Wraps a two-argument suspending block as a three-argument suspend lambda that passes on only its
 * first argument, an AOBridgeRequest. Each invoke builds a fresh instance tied to the continuation
 * given as the third argument and runs its first step at once, so calls share no state. Type 0
 * returns whatever the block returns. Other types return null unless the block suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class BridgeRequestLambda(
        val block: Function2<AOBridgeRequest?, Continuation<Any?>, Any?>,
        completion: Continuation<Any?>?,
        val type: Byte
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set before the block is called. When the coroutine resumes, invokeSuspend then finishes with
     * the resumed value (type 0) or with null, instead of calling the block a second time.
     */
    var started = false
    var request: AOBridgeRequest? = null
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val bridgeRequest = p1 as AOBridgeRequest?
        @Suppress("UNCHECKED_CAST")
        val continuation = p3 as Continuation<Any?>?
        when(type.toInt()){
            0->{
                val create = BridgeRequestLambda(block, continuation, 0.toByte())
                create.request = bridgeRequest
                return create.invokeSuspend(Result.success(Unit))
            }
            else->{
                val create = BridgeRequestLambda(block, continuation, 1.toByte())
                create.request = bridgeRequest
                return create.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(type.toInt()){
            0->{
                result.throwOnFailure()
                if (started) {
                    return result.getOrThrow()
                }
                started = true
                return block.invoke(request, this)
            }
            else->{
                result.throwOnFailure()
                if (started) {
                    return null
                }
                started = true
                if (block.invoke(request, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return null
            }

        }

    }
}
