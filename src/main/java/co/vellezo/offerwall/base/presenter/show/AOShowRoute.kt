package co.vellezo.offerwall.base.presenter.show

import java.io.Serializable

/**
 * Where the offerwall opens, handed to ShowActivity as the "showRoute" extra.
 */
sealed class AOShowRoute : Serializable {
    /** The ad list. */
    object List : AOShowRoute() {
        private fun readResolve(): Any = List
    }

    /** The help page. */
    object ShowSupport : AOShowRoute() {
        private fun readResolve(): Any = ShowSupport
    }

    /** A web page inside the offerwall. */
    data class InAppWebView(val url: String) : AOShowRoute()

    /** One ad's detail; keepParent keeps the list open under it. */
    data class Detail(val adId: Int, val keepParent: Boolean) : AOShowRoute()

    /** The list opened at a tab and tag. */
    data class ListByTabTag(val tabSlug: String, val tagSlug: String?) : AOShowRoute()

    /** One ad's detail over the list opened at a tab and tag. */
    data class TabTagDetail(
        val tabSlug: String,
        val tagSlug: String?,
        val adId: Int,
        val keepParent: Boolean,
    ) : AOShowRoute()
}
