/*
 * Runs a request built from a copy of builder and returns its response after completing and
 * draining the call's job.
 */
package unnamed

import java.util.concurrent.CancellationException

class HttpStatement(val builder: RequestBuilder, val executor: RequestExecutor) {
    suspend fun execute(): HttpCall {
        try {
            val requestBuilder = RequestBuilder()
            requestBuilder.context = builder.context
            // Copying leaves the stored builder untouched, so execute can be called again.
            requestBuilder.copyFrom(builder)
            val call = executor.execute(requestBuilder)
            val savedCall = save(call)
            val result = savedCall.response()
            // The result is read from the saved call before the original call's content is
            // cancelled and its job joined.
            call.response().awaitCompletion()
            return result
        } catch (e: CancellationException) {
            throw unwrapCancellation(e)
        }
    }

    suspend fun HttpCall.awaitCompletion() {
        val job = this.coroutineContext[JobKey]!! as CompletableJobHandle
        job.complete()
        try {
            cancelChannel(content())
        } catch (e: Throwable) {
            // failures while cancelling the content are ignored
        }
        job.join()
    }

    override fun toString(): String = "HttpStatement[${builder.url}]"
}
