/*
 * Continuation frame for a suspending call on SuspendOwner. On resume it stores the result, sets
 * the highest bit of label and calls owner.handle again, passing itself. The suppressions allow
 * subclassing the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
  val owner: SuspendOwner, impl: ContinuationImpl?
) : ContinuationImpl(impl) {

  var savedOwner: SuspendOwner? = null
  var result: Any? = null
  var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
