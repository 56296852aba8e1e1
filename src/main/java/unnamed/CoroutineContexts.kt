package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref

object CoroutineContexts {

    /**
     * Adds [addedContext] to [context]. When either context holds elements that need merging,
     * the elements are folded one by one instead of being simply added.
     */
    @JvmStatic
    fun mergeContexts(context: CoroutineContext, addedContext: CoroutineContext, forNewCoroutine: Boolean): CoroutineContext {
        val hasMergeable = context.fold(false, ByteCommandArgs(11)) as Boolean
        val addedHasMergeable = addedContext.fold(false, ByteCommandArgs(11)) as Boolean
        // return context + addedContext if there's no need to merge anything
        if (!hasMergeable && !addedHasMergeable) return context + addedContext
        val merged = Ref.ObjectRef<CoroutineContext>()
        merged.element = addedContext
        // The ObjectRef lets the fold over [context] rewrite the added elements it merges with.
        val folded = context.fold(EmptyCoroutineContext, ContextMergeFold(merged, forNewCoroutine)) as CoroutineContext
        if (addedHasMergeable) {
            // The added context is refolded only when it holds mergeable elements itself.
            merged.element = merged.element.fold(EmptyCoroutineContext, ByteCommandArgs(12)) as CoroutineContext
        }
        // Added elements sit on the right, so on a key clash they replace those in the folded
        // context.
        return folded + merged.element
    }


    @JvmStatic
    fun newCoroutineContext(scope: CollectScope, context: CoroutineContext): CoroutineContext {
        val combined = mergeContexts(scope.coroutineContext, context, true)
        val dispatcher = DefaultDispatchers.Default
        // the default dispatcher is added when no interceptor is present
        return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) {
            combined + dispatcher
        } else {
            combined
        }
    }

    /**
     * Walks up the caller frames of [continuation] to the nearest [UndispatchedCompletion],
     * stopping at a [DispatchedFrame], and updates the found completion with [context] and [value].
     */
    @JvmStatic
    fun findUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, value: Any?): UndispatchedCompletion? {
        var result: UndispatchedCompletion? = null
        // Without the marker, or when the continuation is not a stack frame, the result is null.
        if (continuation is CoroutineStackFrame && context[UndispatchedMarker] != null) {
            var frame: CoroutineStackFrame = continuation
            // The starting frame is never matched itself; the walk stops at a dispatched frame or
            // when no caller is left.
            while (frame !is DispatchedFrame) {
                frame = frame.callerFrame ?: break
                if (frame is UndispatchedCompletion) {
                    result = frame
                    break
                }
            }
            result?.updateContext(context, value)
            return result
        }
        return result
    }
}
