package co.vellezo.offerwall.base.presenter.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the offerwall's view models. A screen collects commonEventChannel for the events every
 * screen handles, and eventFlow for those of its own kind; each event is delivered once.
 */
abstract class AOViewModel : ViewModel() {
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val commonEvents = Channel<AOCommonEvent>(Channel.BUFFERED)
    private val events = Channel<Any?>(Channel.BUFFERED)

    val commonEventChannel: Flow<AOCommonEvent> = commonEvents.receiveAsFlow()

    val eventFlow: Flow<Any?> = events.receiveAsFlow()

    protected fun sendCommonEvent(event: AOCommonEvent) {
        scope.launch { commonEvents.send(event) }
    }

    protected fun sendEvent(event: Any?) {
        scope.launch { events.send(event) }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
