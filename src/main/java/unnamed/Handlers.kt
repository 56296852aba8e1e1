package unnamed

import kotlin.coroutines.Continuation

/** Handlers of pointer event lists: defaultHandler hands them on unchanged. */
object Handlers {
    /** Handles a list of events in a scope. */
    fun interface ListHandler {
        fun handle(list: List<*>, scope: HandlerScope, continuation: Continuation<*>): Any?
    }

    @JvmField
    val defaultHandler = ListHandler { _, _, _ -> Unit }
}
