/*
 * Suspend lambda whose mode 0 calls owner.suspendResume and any other mode calls suspendResumeAlt,
 * ignoring scope.
 */
package unnamed

class ModeSuspendLambda(
    val owner: SuspendOwner,
    val mode: Byte,
) : suspend (CollectScope) -> Unit {
    override suspend fun invoke(scope: CollectScope) {
        when (mode.toInt()) {
            0 -> owner.suspendResume()
            else -> owner.suspendResumeAlt()
        }
    }
}
