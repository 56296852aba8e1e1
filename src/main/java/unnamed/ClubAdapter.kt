/*
 * Binds a replaceable list of clubs to grid cells: setItems swaps the whole list and rebinds every
 * cell, and onBindViewHolder fills one cell from the ClubInfo at its position. Each cell's tap
 * listener reads the login state only when tapped, then starts ClubDetailActivity with the club id
 * and the fragment's category.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import emotion.onekm.R
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.utils.ui.CommonUiControl

/**
 * The clubs of ClubListFragment's category, one grid cell each (club_grid_row): the picture, name,
 * member count, distance and a premium mark. A tap opens the club, or offers login to a guest.
 */
class ClubAdapter(private val fragment: ClubListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until setItems is first called, so the grid starts with zero cells.
     */
    private var items: List<Any?> = emptyList()

    /** Shows items (ClubInfo) in place of the clubs shown so far. */
    fun setItems(items: List<Any?>?) {
        // A null list is treated as empty, clearing the grid.
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.club_grid_row, parent, false),
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a ClubInfo; any other type fails this cast.
        val club = items[position] as ClubInfo
        val view = holder.itemView
        Glide.with(view).load(club.imageThumbnailUrl).into(view.findViewById<ImageView>(R.id.grid_item_image)!!)
        view.findViewById<TextView>(R.id.tv_title)!!.text = club.name
        view.findViewById<TextView>(R.id.tv_group_count)!!.text = club.memberCount.toString()
        view.findViewById<TextView>(R.id.tv_distance_count)!!.text = club.distance
        // The mark shows for "Y" or "y"; null or any other value hides it.
        view.findViewById<View>(R.id.iv_icon_premium)!!.visibility =
            if ("Y".equals(club.isPremium, ignoreCase = true)) View.VISIBLE else View.GONE
        view.setOnClickListener {
            // A fragment no longer attached has no activity, so the tap is ignored.
            val activity = fragment.activity ?: return@setOnClickListener
            // The login state is read on each tap, so logging in after the bind takes effect
            // without a rebind.
            if (!AppPrefs.loadLoginInfo(activity).isLogin) {
                CommonUiControl.showLoginDialog(activity)
                return@setOnClickListener
            }
            val intent = Intent(activity, ClubDetailActivity::class.java)
            // An open ClubDetailActivity in the task is reused, and any screens above it are
            // closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The id is sent as text, so id 42 becomes "42".
            intent.putExtra("club_id", "" + club.id)
            intent.putExtra("category", fragment.category)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
        }
    }
}
