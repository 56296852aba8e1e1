package unnamed

import android.content.Intent
import android.view.View
import emotion.onekm.R
import emotion.onekm.define.DefineUrlPath
import emotion.onekm.ui.common.CommonWebViewActivity
import emotion.onekm.ui.shop.ShopMainTabActivity

/**
 * The links of ShopPointTabFragment, by [kind]: 0 opens the point history page (as the shop's
 * history button does), 1 shows the shop's item tab.
 */
class PointTabClickListener(private val fragment: ShopPointTabFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        when (kind) {
            0 -> {
                val intent = Intent(activity, CommonWebViewActivity::class.java)
                intent.putExtra("class_name", "point_history")
                intent.putExtra("title_name", activity.getString(R.string.pay_point_view))
                intent.putExtra("web_address", DefineUrlPath.BASE_API_URL + "/store/point/history.do")
                activity.startActivity(intent)
            }
            1 -> (activity as? ShopMainTabActivity)?.binding?.tabs?.getTabAt(1)?.select()
        }
    }
}
