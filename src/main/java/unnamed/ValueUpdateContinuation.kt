/*
 * Prepares its ValueStore when resumed, computes a value from the saved input and writes it to
 * both state holders.
 */
package unnamed

class ValueUpdateContinuation(
    private val owner: ValueStore,
    private val input: Any?
) {
    fun resume() {
        owner.prepare()
        val result = owner.compute(input)
        // Publish the result to both state holders
        (owner.primaryState.holder as MutableStateValue).setValue(result)
        (owner.secondaryState as MutableStateValue).setValue(result)
    }
}
