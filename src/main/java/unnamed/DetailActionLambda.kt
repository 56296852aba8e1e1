package unnamed

import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import emotion.onekm.R

/**
 * kind 0 = finish the activity, 1 = support click, any other value = reload the detail ad.
 */
class DetailActionLambda(
    private val activity: DetailActivity2,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> activity.finish()
            // The view model must be an AOBaseDetailViewModel for both non-finish kinds; any other
            // type makes the cast throw.
            1 -> (activity.getViewModel() as AOBaseDetailViewModel)
                .onSupportClick(activity.getString(R.string.ao_support_title))
            else -> (activity.getViewModel() as AOBaseDetailViewModel).loadDetailAd()
        }
    }
}
