package unnamed

import emotion.onekm.utils.ADxUtil

/**
 * Runs once the ADx SDK is ready, by [kind]: 2 loads the ads of PhotoListFragment's list, if its ad
 * adapter still exists.
 */
class AdCallback(private val target: Any, private val kind: Int) : ADxUtil.ADxInitListener {
    override fun onResult() {
        when (kind) {
            2 -> try {
                (target as PhotoListFragment).adapter?.loadAds("YOUR_ADX_AD_UNIT_ID")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
