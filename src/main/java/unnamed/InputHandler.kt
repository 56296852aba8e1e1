package unnamed

import kotlin.coroutines.Continuation

/** Processes the pointer input of a scope. */
interface InputHandler {
    fun process(scope: InputScope, continuation: Continuation<*>): Any?
}
