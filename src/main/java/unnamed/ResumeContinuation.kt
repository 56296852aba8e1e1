/*
 * Resumes a suspended PlacementFetcher.fetch: each resumption stores the delivered result value,
 * sets the sign bit of label while keeping its lower bits, and calls fetch again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(@JvmField val owner: PlacementFetcher, completion: ContinuationImpl?): ContinuationImpl(completion)
{
  @JvmField var result : Any? = null
  @JvmField var label  : Int  = 0

  public override fun invokeSuspend(result: Result<Any?>): Any?
  {
    this.result = result.value
    this.label = this.label or Integer.MIN_VALUE

    return this.owner.fetch(this)
  }
}
