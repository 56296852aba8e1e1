/*
 * Cancels the held task on every invocation; each kind value and any throwable, or null, take the
 * same path.
 */
package unnamed

class CancelOnError(private val job: CancellableTask, private val kind: Byte) : (Throwable?) -> Unit {
  override operator fun invoke(throwable: Throwable?) {
    when (kind) {
      0.toByte() -> job.cancel()
      1.toByte() -> job.cancel()
      else -> job.cancel()
    }
  }
}
