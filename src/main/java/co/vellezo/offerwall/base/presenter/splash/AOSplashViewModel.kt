package co.vellezo.offerwall.base.presenter.splash

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The view model of the offerwall's splash: it closes the splash after a delay. */
class AOSplashViewModel : AOViewModel() {
    fun dismiss(delayMillis: Long) {
        scope.launch {
            delay(delayMillis)
            sendCommonEvent(AOCommonEvent.Finish)
        }
    }
}
