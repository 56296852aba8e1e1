package co.vellezo.offerwall.base.presenter.detail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The view model of a video ad's detail screen; it keeps how long the video was watched. */
class AOVideoDetailViewModel : AOBaseDetailViewModel() {
    private val played = MutableStateFlow(0)

    /** The most seconds of the video watched so far. */
    val playedSeconds: StateFlow<Int> = played

    fun trackVideoComplete(seconds: Int) {
        if (seconds > played.value) {
            played.value = seconds
        }
    }
}
