package co.vellezo.offerwall.core.data.repo

/** The device's advertising id and whether the user limits ad tracking. */
interface GoogleAdIdRepository {
    suspend fun getGoogleAdId(): String

    suspend fun isLimitAdTrackingEnabled(): Boolean
}
