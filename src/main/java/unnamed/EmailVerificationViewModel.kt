package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The e-mail verification screens' state: when a new code may next be requested, and the results
 * of verifying, which the screens observe.
 */
open class EmailVerificationViewModel : ViewModel() {
    @JvmField
    var nextRequestTime: Long = 0L

    @JvmField
    val events: VerificationEvents = VerificationEvents()

    /**
     * The latest verification result; send may be called from any thread.
     */
    class VerificationEvents : MutableLiveData<Any?>() {
        fun send(sender: Any?, event: Any?) {
            postValue(event)
        }
    }
}
