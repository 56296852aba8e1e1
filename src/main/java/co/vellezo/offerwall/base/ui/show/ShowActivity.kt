package co.vellezo.offerwall.base.ui.show

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.show.AOShowRoute
import co.vellezo.offerwall.base.presenter.show.AOShowViewModel
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.base.ui.web.WebActivity
import co.vellezo.offerwall.core.VellezoCore
import emotion.onekm.R

/**
 * Where Vellezo opens the offerwall: follows the "showRoute" extra to the list, a web page, the
 * help page or an ad's detail (over the list when keepParent), tells the open listener, and
 * closes.
 */
class ShowActivity : AppCompatActivity() {

    @JvmField
    val d: Lazy<AOShowViewModel> = vellezoViewModels(AOShowViewModel::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d.value.setShowRoute(intent.getSerializableExtra(EXTRA_SHOW_ROUTE) as AOShowRoute?)
        val route = d.value.showRouteFromSavedState()
        if (route != null) {
            VellezoBase.getOpenListener()?.onOpen()
            show(route)
        }
        finish()
    }

    private fun show(route: AOShowRoute) {
        when (route) {
            AOShowRoute.List, is AOShowRoute.ListByTabTag -> showList()
            is AOShowRoute.InAppWebView -> WebActivity.start(this, "", route.url)
            AOShowRoute.ShowSupport -> WebActivity.start(this, getString(R.string.ao_support_title), VellezoCore.aoServer.adsBridgeUrl)
            is AOShowRoute.Detail -> showDetail(route.adId, route.keepParent)
            is AOShowRoute.TabTagDetail -> showDetail(route.adId, route.keepParent)
        }
    }

    private fun showList() {
        startActivity(Intent(this, ListPagerActivity::class.java))
    }

    private fun showDetail(adId: Int, keepParent: Boolean) {
        if (keepParent) {
            showList()
        }
        startActivity(Intent().setClassName(this, DETAIL_ACTIVITY).putExtra(EXTRA_AD_ID, adId))
    }

    companion object {
        const val EXTRA_SHOW_ROUTE = "showRoute"
        const val EXTRA_AD_ID = "adId"

        /** The detail screen, named so this screen does not need it built to open it. */
        private const val DETAIL_ACTIVITY = "co.vellezo.offerwall.base.ui.detail.DetailActivity"
    }
}
