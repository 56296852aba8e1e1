/*
 * Shows one tab's likes in a RecyclerView built in code. Data may arrive before or after the view
 * exists. setLikeData always stores it, and passes it to the adapter only once onCreateView has
 * made one. onCreateView hands the adapter whatever was stored earlier.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emotion.onekm.adapter.profile.ProfileLikeRecyclerViewAdapter
import emotion.onekm.model.profile.LikeListInfo
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity

/** One tab of the like lists: the likes of [setLikeData]'s page in a list. */
class LikeListFragment : Fragment() {
    private var adapter: ProfileLikeRecyclerViewAdapter? = null
    private var info: LikeListInfo? = null
    private var more: ProfileLikeListActivity.More? = null
    private var tab = 0
    var ownerId: String? = null
    var isMyProfile = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        val listAdapter = ProfileLikeRecyclerViewAdapter(inflater.context)
        adapter = listAdapter
        list.adapter = listAdapter
        // Data set before the view existed is applied here. With none stored, the list stays empty
        // until setLikeData is called.
        info?.let { listAdapter.setData(it, null, more, false, tab) }
        return list
    }

    fun setLikeData(info: LikeListInfo?, more: ProfileLikeListActivity.More?, ownerId: String?, isMyProfile: Boolean, tab: Int) {
        this.info = info
        this.more = more
        this.ownerId = ownerId
        this.isMyProfile = isMyProfile
        this.tab = tab
        if (info != null) {
            // Before onCreateView the adapter is null and this call is skipped, so the stored
            // fields carry the data. A null info leaves the list as it already is.
            adapter?.setData(info, null, more, false, tab)
        }
    }
}
