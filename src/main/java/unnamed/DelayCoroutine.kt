/*
 * Suspends the calling coroutine for the given number of milliseconds.
 */
package unnamed

suspend fun delayCoroutine(durationMillis: Long) {
    delay(durationMillis)
}
