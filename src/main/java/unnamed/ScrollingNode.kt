package unnamed

import kotlin.coroutines.Continuation

/** A scrolling component: scrollController flings it. */
interface ScrollingNode {
    val scrollController: Controller

    /** Flings by a velocity (x and y packed as in FlingRequest). */
    interface Controller {
        fun flingBy(velocity: Long, fromUser: Boolean, continuation: Continuation<*>): Any?
    }
}
