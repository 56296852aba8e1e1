/*
 * Requests the terms of service for the current session's email on ioDispatcher and turns any
 * throwable into a failed Result. The email is null when there is no current config.
 */
package unnamed

import co.vellezo.offerwall.core.data.repo.AgreementRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository

internal class AgreementRepositoryImpl(
    private val boardApi: AgreementApi,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: DispatchContext
) : AgreementRepository {
    override suspend fun requestAgreement(): Result<Unit> = try {
        runInContext(ioDispatcher) {
            val email = sessionRepository.getCurrentConfig()?.data?.emailId
            boardApi.requestTos(email)
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        // WrappedException is replaced by its inner cause so callers see the real error.
        Result.failure(if (e is WrappedException) e.unwrap() else e)
    }
}
