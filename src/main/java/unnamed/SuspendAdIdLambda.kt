package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * kind 0 returns the advertising id (empty when missing); any other kind returns
 * whether limit-ad-tracking is enabled.
 */
class SuspendAdIdLambda(
    private val adProvider: GoogleAdIdRepositoryImpl,
    private val kind: Byte,
) {
    suspend operator fun invoke(input: CollectScope): Any? {
        val ctx = adProvider.adIdSource
        return when (kind.toInt()) {
            // getAdvertisingIdInfo blocks and must not run on the main thread; a null id becomes
            // an empty string.
            0 -> AdvertisingIdClient.getAdvertisingIdInfo(ctx.context).getId() ?: ""

            else -> AdvertisingIdClient.getAdvertisingIdInfo(ctx.context).isLimitAdTrackingEnabled()
        }
    }
}
