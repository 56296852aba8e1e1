/*
 * Calls the owner's dispatcher with delayMillis in the first slot when forward and in the second
 * slot otherwise, passing 0 in the slot it leaves.
 */
package unnamed

class DelayLambda(
    private val forward: Boolean,
    private val owner: DelayOwner,
    private val delayMillis: Long
) {

    suspend operator fun invoke() {
        val dispatcher = owner.dispatcher
        if (!forward) {
            dispatcher.dispatchPostFling(0L, delayMillis)
        } else {
            dispatcher.dispatchPostFling(delayMillis, 0L)
        }
    }
}
