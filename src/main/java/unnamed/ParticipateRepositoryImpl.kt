/*
 * Backs ParticipateRepository with Android package queries and a remote participate call. The two
 * package checks inspect what is installed and which app handles market links. requestParticipate
 * builds a request from the current session values and chains flow blocks around the remote call.
 * The resulting flow runs on the injected dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import android.content.Context
import android.content.Intent
import android.net.Uri

import co.vellezo.offerwall.core.data.dto.request.ParticipateRequestData
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository

class ParticipateRepositoryImpl(
    private val context: Context,
    private val remoteSource: ConfigHolder2,
    private val sessionRepository: SessionRepository,
    private val dispatcher: CoroutineDispatcher,
) : ParticipateRepository {
    /**
     * getPackageInfo throws for a package that is not installed, and runCatching turns that or any
     * other failure into false.
     */
    override fun isInstalledPackage(packageName: String): Boolean = runCatching {
        context.packageManager.getPackageInfo(packageName, 0).packageName == packageName
    }.getOrDefault(false)

    override fun isMarketEnabled(): Boolean {
        val marketIntent = Intent()
        marketIntent.action = Intent.ACTION_VIEW
        // The market URI only serves to find which apps handle market links; the result is true
        // only when the Play Store package is among them.
        marketIntent.data = Uri.parse("market://details?id=com.google.android.youtube")
        val packageManager = context.packageManager

        val resolveInfos = packageManager.queryIntentActivities(marketIntent, 0)
        if (resolveInfos.isEmpty()) {
            return false
        }

        resolveInfos.forEach { info ->
            if (info.activityInfo.packageName == "com.android.vending") {
                return true
            }
        }

        return false
    }

    override fun requestParticipate(actionId: Int, identifier: String): dr2<Unit> {
        // A null requestId is sent as an empty string; the other fields are passed through from
        // the session as they are.
        val request = ParticipateRequestData(
            identifier,
            sessionRepository.requestId ?: "",
            sessionRepository.actionId,
            sessionRepository.tabSlug,
            sessionRepository.tagSlug,
        )
        // The participate call, an operator block and an action-id block are chained in this order
        // before the dispatcher is applied.
        val participateFlow = BlockFlow(ParticipateCallBlock(request, remoteSource, actionId, null))
        val operatedFlow = FlowBlockOperator(FlowOperator(participateFlow, 0), IntArgBlock(2, null, 16), 2)
        val actionIdBlock = BlockWrapper(ActionIdBlock(actionId, null), null, 7)
        return FlowUtils.withDispatcher(ChainedFlow(operatedFlow, actionIdBlock, 1), dispatcher)
    }
}
