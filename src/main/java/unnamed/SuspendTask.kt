package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * One scroll of ComponentContainer (kind 3), run by ScopeRunner: under the container's
 * MutationLock it marks the scroll as in progress, runs block (a suspend block taking the scroll
 * scope) and clears the mark when block ends, however it ends.
 */
class SuspendTask(
    private val container: ComponentContainer,
    private val priority: ScrollPriority,
    private val block: Function2<Any?, Any?, Any?>,
    private val completion: Any?,
    private val kind: Byte
) {
    suspend fun run() {
        (container.third as MutationLock).mutate(priority) {
            val inProgress = container.fourth as SnapshotValue
            inProgress.value = true
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    block.invoke(container.second, continuation)
                }
            } finally {
                inProgress.value = false
            }
        }
    }
}
