package unnamed

import co.vellezo.offerwall.core.data.dto.TabData
import co.vellezo.offerwall.model.entity.AOAd

/** Kind 19: whether an ad is shown under the tab. */
class TabFilterLambda(private val tab: TabData, private val kind: Int) : (AOAd) -> Boolean {
    override fun invoke(ad: AOAd): Boolean = tab.accepts(ad)
}
