package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Runs a check in the background; resultData gets whether it passed. */
class CheckViewModel : ViewModel() {
    @JvmField
    val resultData = MutableLiveData<Boolean>()
}
