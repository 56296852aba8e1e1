/*
 * Sends a postback on the given dispatcher and reports the outcome as a Result. Thrown errors
 * become failures, and a WrappedException is unwrapped to its inner error. postbackCompleted is
 * exposed read-only.
 */
package unnamed

import co.vellezo.offerwall.core.data.repo.PostbackRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

internal class PostbackRepositoryImpl(private val api: PostbackService, private val dispatcher: CoroutineDispatcher) : PostbackRepository {
    override suspend fun postback(url: String): Result<Unit> {
        return try {
            withContext(dispatcher) {
                api.send(url)
            }
            Result.success(Unit)
        } catch (error: Throwable) {
            Result.failure(if (error is WrappedException) error.unwrap() else error)
        }
    }

    override val postbackCompleted: SharedFlow<Unit>
        get() = _postbackCompleted
    /**
     * Created with default settings, with no replay, so collectors receive only emissions made
     * after they subscribe.
     */
    private val _postbackCompleted: MutableSharedFlow<Unit> = MutableSharedFlow()
}
