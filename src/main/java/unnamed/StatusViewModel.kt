package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds whether the last request succeeded, for the screen to observe.
 */
open class StatusViewModel : ViewModel() {
    @JvmField
    val resultState: ResultState = ResultState()

    class ResultState : MutableLiveData<Boolean>() {
        fun update(success: Boolean) {
            postValue(success)
        }
    }
}
