/*
 * Base for coroutine dispatchers: it wraps each intercepted continuation so subclasses decide
 * where resumed work runs, and answers context lookups so it is found both as the continuation
 * interceptor and through polymorphic keys such as defaultKey. dispatch and dispatchYield fall
 * back to shared default routing, and releaseInterceptedContinuation undoes the wrapping by
 * waiting on the wrapper's state slot and detaching any cancellable task stored there.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import sun.misc.Unsafe

abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {
    companion object {
        @JvmField
        val defaultKey = DispatcherKey(
            ContinuationInterceptor,
            CastFunction(20)
        )
    }

    open fun dispatchYield(context: CoroutineContext, runnable: Runnable) {
        DispatchSupport.safeDispatch(this, context, runnable)
    }

    open fun dispatch(context: CoroutineContext, runnable: Runnable) {
        DispatcherDefaults.defaultDispatcher.dispatch(context, runnable)
    }

    /**
     * Only UnconfinedDispatcher reports that no dispatch is needed, unless a subclass overrides
     * this.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return this !is UnconfinedDispatcher
    }

    /**
     * The count is checked first; the returned dispatcher is built around this one, not a copy of
     * it.
     */
    open fun limitedParallelism(i: Int): CoroutineDispatcher {
        ArgumentChecks.checkParallelism(i)
        return BoundedDispatcher(this, i)
    }

    override fun toString(): String {
        val simpleName = javaClass.simpleName
        return "$simpleName@${SharedUtils.hexAddress(this)}"
    }

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        @Suppress("UNCHECKED_CAST")
        return InterceptedContinuation(
            this,
            continuation as ContinuationImpl
        ) as Continuation<T>
    }

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        val d = continuation as InterceptedContinuation
        var unsafe: Unsafe
        var offset: Long
        // Wait until the continuation's state slot is no longer marked as claimed
        do {
            unsafe = UnsafeAccess.unsafe
            offset = InterceptedContinuation.stateOffset
        } while (unsafe.getObjectVolatile(d, offset) === DispatchSupport.claimedMarker)

        val state = unsafe.getObjectVolatile(d, offset)
        val task: CancellableTask? = if (state is CancellableTask) state else null
        if (task != null) {
            task.detach()
        }
    }

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // A polymorphic key matches when it is this dispatcher's key or its topmost key is, and
        // only if safeCast accepts this instance; the plain ContinuationInterceptor key always
        // returns this.
        return if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val key2 = key as AbstractCoroutineContextKey<CoroutineContext.Element, *>
            val key3 = key2.topmostKey
            val thisKey = this.key
            if (thisKey === key2 || key3 === thisKey) {
                val asThisType = key2.safeCast(this)
                if (asThisType != null) {
                    @Suppress("UNCHECKED_CAST")
                    return asThisType as E
                }
            }
            return null
        } else if (ContinuationInterceptor == key) {
            @Suppress("UNCHECKED_CAST")
            return (this as E)
        } else {
            return null
        }
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Mirrors get: removing a matching key leaves an empty context, and any other key leaves
        // this element in place.
        return if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val key2 = key as AbstractCoroutineContextKey<CoroutineContext.Element, *>
            val key3 = key2.topmostKey
            val thisKey = this.key
            if (thisKey === key2 || key3 === thisKey) {
                val asThisType = key2.safeCast(this)
                if (asThisType != null) {
                    return EmptyCoroutineContext
                }
                return this
            }
            return this
        } else if (ContinuationInterceptor == key) {
            EmptyCoroutineContext
        } else {
            this
        }
    }
}
