package unnamed

import android.view.View

import androidx.core.app.ActivityCompat

import co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity

import emotion.onekm.R

/**
 * Stand-in for the offerwall SDK's lazy views of LandscapeVideoDetailActivity, by index: 0
 * inflates the layout's binding; then, from the layout set as content, 1 the placeholder, 2 the
 * call-to-action, 3 the network error view, 4 the player, 5 the toolbar.
 */
class LandscapeLazyInitializer(
    private val activity: LandscapeVideoDetailActivity,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> LandscapeVideoDetailBinding.inflate(activity.layoutInflater)
        1 -> ActivityCompat.requireViewById<View>(activity, R.id.ao_landscape_placeholder)
        2 -> ActivityCompat.requireViewById<View>(activity, R.id.ao_landscape_call_to_action)
        3 -> ActivityCompat.requireViewById<View>(activity, R.id.ao_landscape_network_error_view)
        4 -> ActivityCompat.requireViewById<View>(activity, R.id.ao_landscape_player)
        5 -> ActivityCompat.requireViewById<View>(activity, R.id.ao_landscape_toolbar)
        else -> throw IllegalArgumentException("LandscapeLazyInitializer index $index")
    }
}
