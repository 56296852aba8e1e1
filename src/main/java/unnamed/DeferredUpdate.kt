package unnamed

import java.util.concurrent.Executor

/**
 * A session's pending update, run on the session's own executor: MultiTaskRunnable kind 27 posts
 * SwitchRunnable kind 23 there, which calls execute.
 */
interface DeferredUpdate {
    val executor: Executor

    fun execute()
}
