package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.SharedFlow

/** Calls an ad's postback URL; postbackCompleted emits when a postback went through. */
interface PostbackRepository {
    suspend fun postback(url: String): Result<Unit>

    val postbackCompleted: SharedFlow<Unit>
}
