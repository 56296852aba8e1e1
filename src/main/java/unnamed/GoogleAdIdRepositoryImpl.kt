/*
 * Reads the advertising id and the limit-tracking flag from AdContext on the injected dispatcher.
 * Any Throwable is caught and turned into a fixed result instead of being thrown: a constant id
 * string, or true for limit tracking.
 */
package unnamed

import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GoogleAdIdRepositoryImpl(
    val adIdSource: AdContext,
    val dispatcher: CoroutineDispatcher
) : GoogleAdIdRepository {

    override suspend fun getGoogleAdId(): String {
        return try {
            withContext(dispatcher) {
                adIdSource.fetchGoogleAdId()
            }
        } catch (e: Throwable) {
            "00000000-0000-0000-0000-000000000000"
        }
    }

    override suspend fun isLimitAdTrackingEnabled(): Boolean {
        return try {
            withContext(dispatcher) {
                adIdSource.fetchLimitAdTrackingEnabled()
            }
        } catch (e: Throwable) {
            true
        }
    }
}
