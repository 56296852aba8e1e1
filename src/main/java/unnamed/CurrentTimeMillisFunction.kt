/*
 * A stateless function object that returns the current wall-clock time in epoch milliseconds.
 */
package unnamed

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
