package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds preferences as snapshots: data gives the current one and each change; updateData replaces it
 * with what transform makes of it, one update at a time, and gives the new one.
 */
class PreferenceDataStore {
    private val state = MutableStateFlow(PreferencesSnapshot(emptyMap()))
    private val lock = Mutex()

    @JvmField
    val data: Flow<PreferencesSnapshot?> = state

    fun updateData(transform: Function2<*, *, *>, continuation: Continuation<*>): Any? = callSuspending(continuation) {
        lock.withLock {
            val updated = (transform as suspend (Any?) -> Any?).invoke(state.value) as PreferencesSnapshot
            state.value = updated
            updated
        }
    }
}
