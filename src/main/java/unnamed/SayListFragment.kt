/*
 * Shows one say category as a paged RecyclerView whose content adapter sits inside a native-ad
 * adapter. Over it lie an empty-state panel and, for paid categories, a sign-in or purchase
 * overlay. sayListInfo is the one piece of list state: refreshList replaces it with a first page
 * and appends later pages, clearSayList empties it, and SayRowAdapter reads it on every bind. The
 * message router and the ad adapter live only as long as the view: they are set up in onCreateView
 * and onViewCreated and released in onDestroyView. The distance and address labels are rebuilt on
 * each resume.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.andexert.library.RippleView
import com.bumptech.glide.Glide
import com.quavotor.onekm.OnekmApiListener
import com.quavotor.utility.MaString
import com.quavotor.utility.MessageHandlerManager
import com.talralin.ads.nativeads.AdxNativeAdFactory
import com.talralin.ads.nativeads.AdxRecyclerAdapter
import com.talralin.ads.nativeads.position.NativeAdPosition
import emotion.onekm.R
import emotion.onekm.databinding.FragmentSayListBinding
import emotion.onekm.define.ConstantDefine
import emotion.onekm.define.GlobalVariable
import emotion.onekm.model.say.SayApiManager
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.say.SayListInfo
import emotion.onekm.utils.ADxUtil
import emotion.onekm.utils.DateTimeUtils
import emotion.onekm.utils.FontManager
import emotion.onekm.utils.SharedPreferenceManager
import emotion.onekm.utils.location.GPSManager
import emotion.onekm.utils.ui.CommonUiControl

/**
 * One say category's list in SayMainFragment's pager (the "category" argument). Only the category
 * selected in GlobalVariable.sSubFragmentIndex[1] loads; MessageRouterOtherVersion kind 9 reloads or clears it
 * on the tab broadcasts, ScrollDispatcherOtherVersion kind 8 pages it, MultiCallbackOtherVersion reloads it on pull to
 * refresh and ShopClickListener opens the filter, the shop, a say or a profile from it. Fav180,
 * Visitor and Chat are paid lists: signed out or unpaid, the purchase overlay shows instead.
 */
class SayListFragment : BaseFragment() {
    /** The shop screens opened from the purchase overlay answer under this code. */
    val requestCode: Short = 7724
    /**
     * Set in onCreateView; every method that touches views must run after it.
     */
    lateinit var binding: FragmentSayListBinding
    /**
     * Stays empty when the argument is missing, which matches no category constant.
     */
    var category = ""
    var sayListInfo: SayListInfo? = null
    /**
     * Created once per fragment, but registered and removed once per view.
     */
    val messageRouter = MessageRouterOtherVersion(this)
    /**
     * The content adapter; the RecyclerView sees it only through adAdapter.
     */
    val listAdapter = SayRowAdapter()
    /**
     * Null before onViewCreated and after onDestroyView, so late callbacks reach it through ?. and
     * do nothing.
     */
    var adAdapter: AdxRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = arguments?.getString("category").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with removeHandler in onDestroyView, so broadcasts reach this fragment only while
        // it has a view.
        MessageHandlerManager.addHandler(messageRouter)
        binding = FragmentSayListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.distanceTextView.typeface = FontManager.getMedium(requireActivity())
        binding.emptyLayout.visibility = View.GONE
        // The button label inside the favourite guide is coloured only when the guide contains it.
        val guide = getString(R.string.favorite_guide_title)
        val label = getString(R.string.profile_favorite_btn)
        // When the label occurs in the guide it is swapped for a bold coloured HTML span, and
        // newlines become <br /> because Html.fromHtml collapses plain newlines; otherwise the
        // layout's own text stays.
        if (guide.contains(label)) {
            binding.favoriteEmptyTextView.text = Html.fromHtml(guide.replace(label, MaString.getHtmlBoldString(label, "d64558")).replace("\n", "<br />"))
        }
        // Chat hides the empty-state image, text and button; Fav180 and Visitor get their guide.
        val chat = category == ConstantDefine.CATEGORY_CHAT
        // INVISIBLE rather than GONE keeps the empty panel's size for Chat.
        val emptyVisibility = if (chat) View.INVISIBLE else View.VISIBLE
        binding.emptyImageView.visibility = emptyVisibility
        binding.emptyTextView.visibility = emptyVisibility
        binding.goMarketButton.visibility = emptyVisibility
        // Categories other than Fav180 and Visitor get an empty message.
        binding.emptyTextView.text = when (category) {
            ConstantDefine.CATEGORY_FAV180 -> getString(R.string.photo_no_favorite_guide)
            ConstantDefine.CATEGORY_VISITOR -> getString(R.string.visitor_item_sell)
            else -> ""
        }
        binding.goMarketButton.setOnClickListener(ShopClickListener(this, 2))
        // The three purchase buttons all open the shop with the same kind; showSignOutView may
        // later rebind purchaseButton.
        binding.purchaseButton.setOnClickListener(ShopClickListener(this, 1))
        binding.purchase30Button.setOnClickListener(ShopClickListener(this, 1))
        binding.subscriptionButton.setOnClickListener(ShopClickListener(this, 1))
        binding.nearLayout.setOnClickListener(ShopClickListener(this, 0))

        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        // The scroll listener triggers next-page loads through refreshList(false).
        recyclerView.setOnScrollListener(ScrollDispatcherOtherVersion(this, 8))
        // Ads sit at row 4 and then every 7 rows, and move with the content.
        val position = NativeAdPosition.ClientPosition()
        position.addFixedPosition(4)
        position.enableRepeatingPositions(7)
        // Wraps listAdapter; ads are only requested later, after a refreshed first page in a free
        // category.
        adAdapter = AdxNativeAdFactory.getAdxRecyclerAdapter(requireActivity(), listAdapter, "YOUR_ADX_AD_UNIT_ID", position).apply {
            setContentChangeStrategy(AdxRecyclerAdapter.ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT)
        }
        // The RecyclerView gets the wrapper, not listAdapter.
        recyclerView.setAdapter(adAdapter)
        // Pull to refresh always restarts from the first page.
        recyclerView.setRefreshListener(MultiCallbackOtherVersion(this, 21))
        // The first load; it returns at once unless this category is the selected one.
        refreshList(true)
    }

    override fun onResume() {
        super.onResume()
        // Both labels read saved settings, so changes made on other screens show on return.
        updateDistanceInfo()
        updateLocationAddress()
    }

    override fun onDestroyView() {
        // Unregisters so broadcasts after the view is gone are not delivered here.
        MessageHandlerManager.removeHandler(messageRouter)
        adAdapter?.destroy()
        // Cleared so ad callbacks that arrive later find null.
        adAdapter = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the shop, the list reloads so a purchase shows at once.
        if (requestCode == this.requestCode.toInt()) {
            refreshList(true)
        }
    }

    /**
     * Fav180, Visitor and Chat need sign-in and a purchase; the empty panel, overlays and hidden
     * names apply only to them.
     */
    private fun isPaidCategory() = category == ConstantDefine.CATEGORY_FAV180 ||
        category == ConstantDefine.CATEGORY_VISITOR || category == ConstantDefine.CATEGORY_CHAT

    /**
     * A refresh asks for the first page; otherwise the next page after the last one's untilSayId,
     * and "0" there marks the end. Only the selected category loads.
     */
    fun refreshList(isRefresh: Boolean) {
        // Every other page of the pager returns here without a request.
        if (category != GlobalVariable.sSubFragmentIndex[1]) return
        // A detached fragment has no activity and sends no request.
        val context = activity ?: return
        // Read on every call, so a sign-in made elsewhere takes effect on the next load.
        val isLogin = SharedPreferenceManager.loadLoginInfo(context).isLogin
        if (isRefresh) {
            // Signed out on a paid list: the sign-in overlay shows, no request goes out, and any
            // old rows stay.
            if (isPaidCategory() && !isLogin) {
                binding.emptyLayout.visibility = View.GONE
                showSignOutView()
                return
            }
            if (category == ConstantDefine.CATEGORY_FAVORITE) {
                // Favourite still loads when signed out; its guide covers the list instead.
                binding.favoriteEmptyLayout.visibility = if (isLogin) View.GONE else View.VISIBLE
            }
            clearSayList()
        }
        // An empty cursor asks for the first page.
        var untilSayId = ""
        val current = sayListInfo
        // For example, after the last page the server's untilSayId is "0" and further scrolls
        // return here without a request; with no saved cursor, the empty one is sent.
        if (!isRefresh && current?.untilSayId != null) {
            untilSayId = current.untilSayId
            if (untilSayId == "0") return
        }
        showLoadingDialog()
        // The callback captures isRefresh and context as they were at call time.
        SayApiManager.loadSayList(context, category, untilSayId, object : OnekmApiListener<SayListInfo> {
            override fun onSuccess(result: SayListInfo) {
                closeLoadingDialog()
                if (isRefresh) {
                    if (isPaidCategory()) {
                        // The purchase flag arrives as the string "true"; any other value counts
                        // as unpaid.
                        if (result.lensPurchased == "true") {
                            binding.purchaseLayout.visibility = View.GONE
                            if (result.size() == 0) {
                                binding.emptyLayout.visibility = View.VISIBLE
                                // Returns before sayListInfo is replaced or the adapter notified;
                                // for a paid list, clearSayList has already emptied the old rows.
                                return
                            }
                            binding.emptyLayout.visibility = View.GONE
                        } else {
                            binding.emptyLayout.visibility = View.GONE
                            // Unpaid: the overlay shows, but the result is still stored and listed
                            // below, with names hidden by SayRowAdapter.
                            showPurchaseView()
                        }
                    }
                    sayListInfo = result
                    // Ads load only on free categories for users who are not ad-free, and only
                    // after the SDK init callback runs.
                    if (!isPaidCategory() && !SharedPreferenceManager.loadLoginInfo(context).isAdFreeUser) {
                        ADxUtil.requestADxInit(context, "YOUR_ADX_AD_UNIT_ID") { adAdapter?.loadAds("YOUR_ADX_AD_UNIT_ID") }
                    }
                } else {
                    // With no earlier page stored, a next page is dropped.
                    sayListInfo?.let {
                        it.getList().addAll(result.getList())
                        it.untilSayId = result.untilSayId
                    }
                }
                // Notified on both paths, so the rows reflect the replaced or extended list.
                listAdapter.notifyDataSetChanged()
                // Favourite's guide appears after any load that leaves the list empty.
                if (category == ConstantDefine.CATEGORY_FAVORITE && sayListInfo?.getList()?.isEmpty() == true) {
                    binding.favoriteEmptyLayout.visibility = View.VISIBLE
                }
                updateLocationAddress()
            }

            // A failure shows no message; the list only redraws and the dialog closes.
            override fun onFailure(code: Int, msg: String?) {
                listAdapter.notifyDataSetChanged()
                closeLoadingDialog()
            }
        })
    }

    /** Only the paid lists are emptied; the others keep their rows until the answer replaces them. */
    fun clearSayList() {
        if (isPaidCategory()) {
            // Does nothing when no page has been stored yet.
            sayListInfo?.getList()?.let {
                it.clear()
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showSignOutView() {
        binding.purchaseLayout.visibility = View.VISIBLE
        binding.subscritionLayout.visibility = View.GONE
        binding.purchase30Button.visibility = View.GONE
        setPurchaseTexts()
        binding.purchaseButton.text = getString(R.string.button_go_to_market)
        // Replaces the ShopClickListener set in onViewCreated; showPurchaseView sets it back.
        binding.purchaseButton.setOnClickListener { CommonUiControl.showLoginDialog(activity) }
    }

    private fun showPurchaseView() {
        binding.purchaseLayout.visibility = View.VISIBLE
        // Only Visitor offers the subscription, and only Fav180 hides the 30-day button.
        binding.subscritionLayout.visibility = if (category == ConstantDefine.CATEGORY_VISITOR) View.VISIBLE else View.GONE
        binding.purchase30Button.visibility = if (category == ConstantDefine.CATEGORY_FAV180) View.GONE else View.VISIBLE
        setPurchaseTexts()
        binding.purchaseButton.setOnClickListener(ShopClickListener(this, 1))
    }

    private fun setPurchaseTexts() {
        // Title format, highlighted name and guide per paid category; the else branch serves Chat.
        val (titleId, nameId, guideId) = when (category) {
            ConstantDefine.CATEGORY_FAV180 -> Triple(R.string.favorite_purchase_title, R.string.profile_favorite_btn, R.string.favorite_purchase_guide)
            ConstantDefine.CATEGORY_VISITOR -> Triple(R.string.visitor_purchase_title, R.string.common_visit, R.string.visitor_purchase_guide)
            else -> Triple(R.string.chat_purchase_title, R.string.common_chat, R.string.chat_purchase_message)
        }
        // The title string takes the bold coloured name as its format argument.
        binding.purchaseTextView.text = Html.fromHtml(getString(titleId, MaString.getHtmlBoldString(getString(nameId), "f5586d")))
        binding.purchaseGuideTextView.text = getString(guideId)
    }

    /** The distance filter shows for Near, New, Hot and Chat when signed in; 0 and 0 read as "any". */
    private fun updateDistanceInfo() {
        val context = activity ?: return
        // Other categories, and signed-out users, never see the filter.
        val filtered = category == ConstantDefine.CATEGORY_NEAR || category == ConstantDefine.CATEGORY_NEW ||
            category == ConstantDefine.CATEGORY_HOT || category == ConstantDefine.CATEGORY_CHAT
        if (!filtered || !SharedPreferenceManager.loadLoginInfo(context).isLogin) {
            binding.nearLayout.visibility = View.GONE
            return
        }
        binding.nearLayout.visibility = View.VISIBLE
        val appInfo = SharedPreferenceManager.loadAppInfo(context)
        // For example, min 0 and max 0 read "any", min 1 and max 50 read "1-50 km", and min 0 and
        // max 50 read "0-50 km".
        val distance = if (appInfo.searchDistanceMin == 0 && appInfo.searchDistance == 0) getString(R.string.profile_looking_any)
            else "${appInfo.searchDistanceMin}-${appInfo.searchDistance} km"
        binding.distanceTextView.text = Html.fromHtml(MaString.getHtmlStringUnderLine(distance, "ccffffff"))
    }

    /** The preferred location's address when both coordinates are set, else the device's. */
    private fun updateLocationAddress() {
        val context = activity ?: return
        val appInfo = SharedPreferenceManager.loadAppInfo(context)
        // Both coordinates must be set; one alone falls back to the device address.
        if (appInfo.searchPreferredLocationLat != null && appInfo.searchPreferredLocationLng != null) {
            // The address arrives through a callback, which sets the label when it runs.
            GPSManager.getMyAddress(context, appInfo.searchPreferredLocationLat, appInfo.searchPreferredLocationLng) { binding.myLocationTextView.text = it }
        } else {
            GPSManager.getMyAddress(context) { binding.myLocationTextView.text = it }
        }
    }

    /** One say_list_row per say; the say opens on a tap (ShopClickListener 3), the writer's profile on the photo (4). */
    inner class SayRowAdapter : RecyclerView.Adapter<SayRowAdapter.Row>() {
        /**
         * Views are looked up once per holder; the !! throws at creation if say_list_row lacks any
         * of them.
         */
        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val userPhotoRippleView = view.findViewById<RippleView>(R.id.userPhotoRippleView)!!
            val userPhoto = view.findViewById<ImageView>(R.id.iv_user_photo)!!
            val messageTextView = view.findViewById<TextView>(R.id.tv_message)!!
            val nameTextView = view.findViewById<TextView>(R.id.tv_name)!!
            val timeTextView = view.findViewById<TextView>(R.id.tv_time)!!
            val commentCountTextView = view.findViewById<TextView>(R.id.tv_comment)!!
            val likeTextView = view.findViewById<TextView>(R.id.tv_like)!!
            val photoLayout = view.findViewById<RelativeLayout>(R.id.rl_photo_con)!!
            val smallPhotoImageView = view.findViewById<ImageView>(R.id.iv_photo)!!
            val photoCountTextView = view.findViewById<TextView>(R.id.tv_photo_count)!!
            val iconPhotoImageView = view.findViewById<ImageView>(R.id.iv_icon_photo)!!
            val sayItemLayout = view.findViewById<RelativeLayout>(R.id.say_item_con)!!
            val vipIconView = view.findViewById<View>(R.id.vip_icon_view)!!
        }

        /**
         * 0 until a page is stored; this adapter has no footer row.
         */
        override fun getItemCount() = sayListInfo?.getList()?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.say_list_row, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            // With no page stored the row is left as it was.
            val info = sayListInfo ?: return
            val say = info.getList()[position] as SayInfo
            val context = holder.itemView.context
            holder.messageTextView.text = say.message
            holder.nameTextView.text = say.userName
            // Unpaid paid lists hide who wrote the say.
            if (isPaidCategory()) {
                // Unpaid paid lists keep the name's space but hide it; other categories leave its
                // visibility as inflated.
                holder.nameTextView.visibility = if (info.lensPurchased == "true") View.VISIBLE else View.INVISIBLE
            }
            Glide.with(context).load(say.userImagePath).into(holder.userPhoto)
            // The photo ripple's activated state follows the VIP flag.
            holder.userPhotoRippleView.isActivated = say.isVipUser
            // The writer's id travels as the tag for the profile tap.
            holder.userPhotoRippleView.tag = say.userId
            holder.userPhotoRippleView.setOnClickListener(ShopClickListener(this@SayListFragment, 4))
            holder.vipIconView.visibility = if (say.isVipUser) View.VISIBLE else View.GONE
            // The say id travels as the tag for the say tap.
            holder.sayItemLayout.tag = say.sayId
            holder.sayItemLayout.setOnClickListener(ShopClickListener(this@SayListFragment, 3))
            holder.timeTextView.text = DateTimeUtils.getComparisonTime(say.registDate, 1)
            holder.timeTextView.typeface = FontManager.getRegular(context)
            holder.commentCountTextView.text = String.format("%d", say.commentCount)
            holder.commentCountTextView.typeface = FontManager.getRegular(context)
            holder.likeTextView.text = String.format("%d", say.like)
            holder.likeTextView.typeface = FontManager.getRegular(context)
            // Recycled rows can keep the previous say's photo views, so they are reset before the
            // media check.
            holder.iconPhotoImageView.visibility = View.INVISIBLE
            holder.photoCountTextView.visibility = View.INVISIBLE
            holder.photoLayout.visibility = View.GONE
            // A photo say shows its first photo and, past one, the count; video and voice show their thumbnails.
            if (TextUtils.isEmpty(say.mediaUrl)) {
                if (!TextUtils.isEmpty(say.photoSmallPath)) {
                    holder.photoLayout.visibility = View.VISIBLE
                    Glide.with(context).load(say.photoSmallPath).into(holder.smallPhotoImageView)
                    // For example, photoCount 3 shows the icon and "3"; photoCount 1 shows the
                    // photo alone.
                    if (say.photoCount > 1) {
                        holder.iconPhotoImageView.visibility = View.VISIBLE
                        holder.photoCountTextView.visibility = View.VISIBLE
                        holder.photoCountTextView.text = String.format("%d", say.photoCount)
                    }
                }
            } else if (say.mediaCategory == "SI") {
                holder.photoLayout.visibility = View.VISIBLE
                Glide.with(context).load(R.drawable.thumbnail_android_video_default).into(holder.smallPhotoImageView)
            } else if (say.mediaCategory == "SO") {
                holder.photoLayout.visibility = View.VISIBLE
                Glide.with(context).load(R.drawable.thumbnail_android_voice_default).into(holder.smallPhotoImageView)
            }
        }
    }
}
