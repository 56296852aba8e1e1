package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment
import kotlinx.coroutines.CoroutineScope

// caseId selects which of the fragment's coroutine bodies this instance runs
class EmailVerificationLambda(
    val fragment: EmailVerificationSecondFragment,
    val caseId: Byte
) : suspend (CoroutineScope) -> Unit {
    /**
     * Case 0 and the default rerun their block whenever the fragment reaches RESUMED or STARTED,
     * and cancel it below that state. Case 1 collects side effects with no lifecycle bound of its
     * own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId.toInt()) {
            0 -> {
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, StateSuspendLambda(fragment, 13))
            }
            1 -> {
                fragment.viewModel.sideEffect.collect(SideEffectCollector(fragment, 3))
            }
            else -> {
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, SubscriptionJob(fragment, 4))
            }
        }
    }
}
