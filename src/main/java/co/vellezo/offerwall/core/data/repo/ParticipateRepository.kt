package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.Flow

/** Participating in an ad, and the device checks it needs. */
interface ParticipateRepository {
    fun isInstalledPackage(packageName: String): Boolean

    fun isMarketEnabled(): Boolean

    fun requestParticipate(actionId: Int, identifier: String): Flow<Unit>
}
