package co.vellezo.offerwall.base.presenter.show

import co.vellezo.offerwall.base.presenter.base.AOViewModel

/**
 * The view model of ShowActivity: the route it was opened with, kept across recreation so the
 * route is followed once.
 */
class AOShowViewModel : AOViewModel() {
    private var route: AOShowRoute? = null
    private var followed = false

    fun setShowRoute(route: AOShowRoute?) {
        if (this.route == null) {
            this.route = route
        }
    }

    /** The route to follow, or null once it has been followed. */
    fun showRouteFromSavedState(): AOShowRoute? {
        if (followed) {
            return null
        }
        followed = true
        return route
    }
}
