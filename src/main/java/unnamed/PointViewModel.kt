package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The point sheet's state: whether the point status is loading and the user's point balance
 * (pointState), which ViewModelCallback kind 3 sets from the answer.
 */
class PointViewModel : ViewModel() {
    val loading = State<Boolean>()
    val pointState = MutableLiveData<Int>()

    /** A live value that any thread may update. */
    class State<T> : MutableLiveData<T>() {
        fun update(value: T) = postValue(value)
    }
}
