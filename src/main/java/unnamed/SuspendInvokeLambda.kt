/*
 * Wraps all five arguments plus a null into a ScopedBlock and passes it to ng1.d.
 */
package unnamed

private suspend fun suspendInvokeLambda(first: Any?, second: Any?, holder: StateHolder, state: ComposeState, value: Float) {
    ng1.d(ScopedBlock(first, second, holder, state, value, null))
}
