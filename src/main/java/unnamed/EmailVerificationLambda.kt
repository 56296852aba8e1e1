// SuspendLambda and its constructor are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// caseId selects which of the fragment's coroutine bodies this instance runs
class EmailVerificationLambda(
    val fragment: EmailVerificationSecondFragment,
    val caseId: Byte,
    completion: Continuation<Any?>? = null
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var scope: CoroutineScope? = null
    private var started = false

    // A SuspendLambda, so ExecutionScope.launch takes it: each start gets a fresh instance that
    // runs invoke(scope) once and completes when it does.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EmailVerificationLambda(fragment, caseId, completion as Continuation<Any?>).also { it.scope = value as CoroutineScope? }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as EmailVerificationLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (started) return Unit
        started = true
        return (suspend { invoke(scope!!) }).startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
    }

    /**
     * Case 0 and the default rerun their block whenever the fragment reaches RESUMED or STARTED,
     * and cancel it below that state. Case 1 collects side effects with no lifecycle bound of its
     * own.
     */
    suspend fun invoke(scope: CoroutineScope) {
        when (caseId.toInt()) {
            0 -> {
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, StateSuspendLambda(fragment, null, 13) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                fragment.getViewModel().sideEffect.collect(SideEffectCollector(fragment, 3))
            }
            else -> {
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, SubscriptionJob(fragment, null, 4) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
