// SuspendLambda and its constructor are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The first e-mail verification page's coroutine bodies, the same as EmailVerificationLambda's for
 * the second page. Kind 0 refreshes the wait time while the page is RESUMED, kind 1 collects the
 * view model's side effects, and any other kind starts kind 1 again each time the page is STARTED.
 */
class FirstFragmentCoroutine(
    val fragment: EmailVerificationFirstFragment,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var scope: CoroutineScope? = null
    private var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FirstFragmentCoroutine(fragment, completion as Continuation<Any?>, kind).also { it.scope = value as CoroutineScope? }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FirstFragmentCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (started) return Unit
        started = true
        return (suspend { run(scope!!) }).startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
    }

    private suspend fun run(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, StateSuspendLambda(fragment, null, 12) as suspend CoroutineScope.() -> Unit)
            1 -> (fragment.viewModelLazy.value as EmailVerificationViewModel).sideEffect.collect(SideEffectCollector(fragment, 2))
            else -> fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, SubscriptionJob(fragment, null, 3) as suspend CoroutineScope.() -> Unit)
        }
    }
}
