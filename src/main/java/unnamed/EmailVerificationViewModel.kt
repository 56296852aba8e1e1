package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The e-mail verification screens' state: the address the code goes to, when a new code may next
 * be requested, the current step, and the side effects (steps and server dialogs) the screens
 * collect.
 */
open class EmailVerificationViewModel : ViewModel() {
    /** The server's mailSendBlockedUntil, "yyyy-MM-dd HH:mm:ss"; null when no wait is known. */
    @JvmField
    var nextRequestTime: String? = null

    /** The address being verified, saved to the login info once verified. */
    @JvmField
    var email: String? = null

    /** The current plain step: INITIAL, RESEND_CODE (a code was sent) or VERIFIED. */
    @JvmField
    val state: MutableStateFlow<VerifyEvent> = MutableStateFlow(VerifyEventType.INITIAL)

    @JvmField
    val sideEffects: MutableSharedFlow<VerifyEvent> = MutableSharedFlow(extraBufferCapacity = 16)

    val sideEffect: SharedFlow<VerifyEvent>
        get() = sideEffects

    @JvmField
    val events: VerificationEvents = VerificationEvents(this)

    /**
     * The latest verification result; send may be called from any thread. Each result also goes
     * to sideEffect as the step or dialog event the screens handle.
     */
    class VerificationEvents(private val viewModel: EmailVerificationViewModel) : MutableLiveData<Any?>() {
        fun send(sender: Any?, event: Any?) {
            postValue(event)
            val effect: VerifyEvent = when (event) {
                is VerificationSent -> VerifyEventType.RESEND_CODE
                is EmailVerified -> VerifyEventType.VERIFIED
                is EmailAlreadyVerified -> ErrorDialogEvent(event.dialogInfo)
                is SendLimitExceeded -> DismissDialogEvent(event.dialog)
                is DailyLimitExceeded -> WarningDialogEvent(event.dialog)
                is InvalidEmail -> InfoDialogEvent(event.dialog)
                is EmailInvalid -> InfoDialogEvent(event.dialogInfo)
                is EmailInvalidCode -> RetryDialogEvent(event.dialogInfo)
                is EmailCodeExpired -> ConfirmDialogEvent(event.dialogInfo)
                is EmailFailCountExceeded -> CancelDialogEvent(event.dialogInfo)
                is VerifyEvent -> event
                else -> return
            }
            if (effect is VerifyEventType) {
                viewModel.state.value = effect
            }
            viewModel.sideEffects.tryEmit(effect)
        }
    }
}
