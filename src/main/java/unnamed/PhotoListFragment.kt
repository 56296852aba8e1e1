/*
 * Shows a paged photo list for one category, with native ads mixed into the list and purchase
 * prompts for categories that must be bought. onCreate reads the category, onCreateView inflates
 * the layout and builds the binding, and onViewCreated wires the list, ad adapter and observers
 * before calling loadData. loadData either shows a purchase guide or calls loadPhotos, which sets
 * the paging state in the view model and asks the photo API for a page. The view model's loading
 * and photoList live data then drive the screen through observers, while onResume refreshes the
 * distance label and location each time the fragment returns.
 */
package unnamed

import com.quavotor.utility.MessageHandlerManager
import emotion.onekm.define.GlobalVariable

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talralin.ads.nativeads.AdxNativeAdFactory
import emotion.onekm.utils.ADxUtil
import com.talralin.ads.nativeads.AdxRecyclerAdapter
import com.talralin.ads.nativeads.position.NativeAdPosition
import com.malinskiy.superrecyclerview.SuperRecyclerView
import emotion.onekm.R
import emotion.onekm.model.photo.PhotoApiManager
import emotion.onekm.ui.photo.ScrollPageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoListFragment : BaseFragment() {
    /**
     * Compared with the incoming request code in onActivityResult after widening to Int; a match
     * reloads the list through loadData.
     */
    val requestCode: Short = 7724
    lateinit var binding: FragmentPhotoBinding
    val viewModel: PhotoListViewModel by viewModels()
    /**
     * Registered with MessageHandlerManager in onCreateView and removed in onDestroyView, so the
     * registration lasts only as long as the view.
     */
    val lifecycleObserver = MessageRouterOtherVersion(this)
    /**
     * Read from the fragment arguments in onCreate and left empty when absent; an empty category
     * matches none of the names checked by isListCategory, isPurchaseCategory or the when
     * branches.
     */
    @JvmField var category = ""
    val adListener = PhotoListAdapterOtherVersion(this, 1)
    /**
     * Created in onViewCreated, then destroyed and set to null in onDestroyView; loadPhotos
     * requests ad initialisation only while this is non-null.
     */
    var adapter: AdxRecyclerAdapter? = null
    /**
     * Checked by loadPhotos on a reset: for purchase categories, a non-empty list causes the view
     * model's photoList to be cleared first.
     */
    val photoItems = ArrayList<Any>()
    val itemClickHandler = ClickHandler(this, 0)
    /**
     * Attached to the recycler view as its scroll listener in onViewCreated.
     */
    val scrollPageListener = ScrollDispatcherOtherVersion(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so category is already set when the view is built and loaded.
        category = arguments?.getString("category").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before inflation, so the registration happens even when a view lookup below
        // fails and this method returns null.
        MessageHandlerManager.addHandler(lifecycleObserver)
        val layoutView = inflater.inflate(R.layout.fragment_photo_list, container, false)
        // Looks up every required view; the first one missing is reported by its resource name
        var missingId = R.id.arrowView
        // The do-while(false) with a labeled break acts as a single exit point: any failed lookup
        // jumps past the binding to the error report below.
        bind@ do {
            val arrowView = ViewUtils.findChildViewById(R.id.arrowView, layoutView) ?: break@bind
            missingId = R.id.distanceRippleView
            // Looked up only to check that it exists; the view is not passed to the binding.
            ViewUtils.findChildViewById(R.id.distanceRippleView, layoutView) as RelativeLayout? ?: break@bind
            missingId = R.id.distanceTextView
            val distanceTextView = ViewUtils.findChildViewById(R.id.distanceTextView, layoutView) as TextView? ?: break@bind
            missingId = R.id.emptyImageView
            val emptyImageView = ViewUtils.findChildViewById(R.id.emptyImageView, layoutView) ?: break@bind
            missingId = R.id.emptyLayout
            val emptyLayout = ViewUtils.findChildViewById(R.id.emptyLayout, layoutView) as LinearLayout? ?: break@bind
            missingId = R.id.emptyTextView
            val emptyTextView = ViewUtils.findChildViewById(R.id.emptyTextView, layoutView) as TextView? ?: break@bind
            missingId = R.id.favoriteEmptyLayout
            val favoriteEmptyLayout = ViewUtils.findChildViewById(R.id.favoriteEmptyLayout, layoutView) as LinearLayout? ?: break@bind
            missingId = R.id.favoriteEmptyTextView
            val favoriteEmptyTextView = ViewUtils.findChildViewById(R.id.favoriteEmptyTextView, layoutView) as TextView? ?: break@bind
            missingId = R.id.goMarketButton
            val goMarketButton = ViewUtils.findChildViewById(R.id.goMarketButton, layoutView) as Button? ?: break@bind
            missingId = R.id.locationView
            val locationView = ViewUtils.findChildViewById(R.id.locationView, layoutView) ?: break@bind
            missingId = R.id.myLocationTextView
            val myLocationTextView = ViewUtils.findChildViewById(R.id.myLocationTextView, layoutView) as TextView? ?: break@bind
            missingId = R.id.myLocationView
            val myLocationView = ViewUtils.findChildViewById(R.id.myLocationView, layoutView) ?: break@bind
            missingId = R.id.nearLayout
            val nearLayout = ViewUtils.findChildViewById(R.id.nearLayout, layoutView) as RelativeLayout? ?: break@bind
            missingId = R.id.nearTypeTextView
            // Checked for presence only and not kept, like distanceRippleView and
            // tv_default_second.
            ViewUtils.findChildViewById(R.id.nearTypeTextView, layoutView) as TextView? ?: break@bind
            missingId = R.id.purchase30Button
            val purchase30Button = ViewUtils.findChildViewById(R.id.purchase30Button, layoutView) as Button? ?: break@bind
            missingId = R.id.purchaseButton
            val purchaseButton = ViewUtils.findChildViewById(R.id.purchaseButton, layoutView) as Button? ?: break@bind
            missingId = R.id.purchaseGuideTextView
            val purchaseGuideTextView = ViewUtils.findChildViewById(R.id.purchaseGuideTextView, layoutView) as TextView? ?: break@bind
            missingId = R.id.purchaseLayout
            val purchaseLayout = ViewUtils.findChildViewById(R.id.purchaseLayout, layoutView) as FrameLayout? ?: break@bind
            missingId = R.id.purchaseTextView
            val purchaseTextView = ViewUtils.findChildViewById(R.id.purchaseTextView, layoutView) as TextView? ?: break@bind
            missingId = R.id.recyclerView
            val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, layoutView) as SuperRecyclerView? ?: break@bind
            missingId = R.id.scrollPageView
            val scrollPageView = ViewUtils.findChildViewById(R.id.scrollPageView, layoutView) as ScrollPageView? ?: break@bind
            missingId = R.id.subscriptionButton
            val subscriptionButton = ViewUtils.findChildViewById(R.id.subscriptionButton, layoutView) as Button? ?: break@bind
            missingId = R.id.subscritionLayout
            val subscritionLayout = ViewUtils.findChildViewById(R.id.subscritionLayout, layoutView) as LinearLayout? ?: break@bind
            missingId = R.id.tv_default_second
            ViewUtils.findChildViewById(R.id.tv_default_second, layoutView) as TextView? ?: break@bind
            // Assumes the inflated root is a RelativeLayout; a different root type throws here
            // instead of reaching the error report.
            val root = layoutView as RelativeLayout
            binding = FragmentPhotoBinding(
                root, arrowView, distanceTextView, emptyImageView, emptyLayout, emptyTextView,
                favoriteEmptyLayout, favoriteEmptyTextView, goMarketButton, locationView, myLocationTextView,
                myLocationView, nearLayout, purchase30Button, purchaseButton, purchaseGuideTextView,
                purchaseLayout, purchaseTextView, recyclerView, scrollPageView,
                subscriptionButton, subscritionLayout
            )
            return root
        } while (false)
        // missingId still holds the ID whose lookup broke out, so the message names that view; for
        // example, a missing recyclerView reports R.id.recyclerView.
        ErrorHelper.fail("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Undoes the registration made in onCreateView, then frees the ad adapter and clears the
        // field so later calls see no adapter.
        MessageHandlerManager.removeHandler(lifecycleObserver)
        releaseResources()
        adapter?.destroy()
        adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The page footer view starts hidden on every resume.
        binding.scrollPageView.visibility = View.GONE
        val myLocationView = binding.myLocationView
        // The distance label is shown only for list categories and only to logged-in users; every
        // other case hides the row.
        if (isListCategory() && AppPrefs.loadLoginInfo(requireActivity()).isLogin) {
            myLocationView.visibility = View.VISIBLE
            val appInfo = AppPrefs.loadAppInfo(requireActivity())
            val minDistance = appInfo.searchDistanceMin
            val maxDistance = appInfo.searchDistance
            // Both bounds at zero mean no limit and show the "any" text; otherwise, for example, 5
            // and 50 give "5-50 km".
            val locationString = if (minDistance == 0 && maxDistance == 0) {
                getString(R.string.profile_looking_any)
            } else {
                "$minDistance-$maxDistance km"
            }
            binding.myLocationTextView.text = Html.fromHtml(HtmlStringUtils.colorTextWithAlpha(locationString, "ccffffff"), Html.FROM_HTML_MODE_LEGACY)
        } else {
            myLocationView.visibility = View.GONE
        }
        // Runs on every resume, whether or not the distance row is visible, so the location label
        // is refreshed each time.
        updateLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding exists only if onCreateView found every view; onViewCreated relies on that.
        val recyclerView = binding.recyclerView

        val typeface = FontUtils.getTypeface(requireActivity())
        binding.myLocationTextView.typeface = typeface
        val favoriteEmptyTextValue = getString(R.string.favorite_guide_title)
        val placeholder = getString(R.string.profile_favorite_btn)
        val colorValue = "d64558"
        val formatted = HtmlStringUtils.colorText(placeholder, colorValue)
        // The colored replacement is applied only when the guide text contains the button label;
        // otherwise the text view keeps its layout text. Newlines become <br /> because
        // Html.fromHtml drops plain line breaks.
        if (favoriteEmptyTextValue.contains(placeholder)) {
            val replaced = favoriteEmptyTextValue.replace(placeholder, formatted)
            binding.favoriteEmptyTextView.text = Html.fromHtml(replaced.replace("\n", "<br />"))
        }
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setOnScrollListener(scrollPageListener)
        recyclerView.setRefreshListener(MultiCallbackOtherVersion(this, 20))
        // Asks the ad adapter for an ad at fixed position 5 and a repeating interval of 7 in the
        // list.
        val clientPosition = NativeAdPosition.ClientPosition()
        clientPosition.addFixedPosition(5)
        clientPosition.enableRepeatingPositions(7)
        AdxNativeAdFactory.getAdxRecyclerAdapter(requireActivity(), adListener, "YOUR_ADX_AD_UNIT_ID", clientPosition).apply {
            // With this strategy, ads move along with the content items when the content changes,
            // instead of staying at fixed indices.
            this.setContentChangeStrategy(AdxRecyclerAdapter.ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT)
            adapter = this
            binding.recyclerView.setAdapter(this)
        }
        binding.myLocationView.setOnClickListener(ClickHandler(this, 2))
        val goMarketButton = binding.goMarketButton
        val emptyTextView = binding.emptyTextView
        val isChatCategory = category == "Chat"
        // INVISIBLE keeps the empty-state views' space in the layout for Chat, while GONE would
        // collapse it.
        val visibility = if (isChatCategory) View.INVISIBLE else View.VISIBLE
        binding.emptyImageView.visibility = visibility
        emptyTextView.visibility = visibility
        goMarketButton.visibility = visibility
        // Only Fav180 and Visitor get an empty-state message; every other category, Chat included,
        // gets an empty string.
        emptyTextView.text = when (category) {
            "Fav180" -> getString(R.string.photo_no_favorite_guide)
            "Visitor" -> getString(R.string.visitor_item_sell)
            else -> ""
        }
        goMarketButton.setOnClickListener(ClickHandler(this, 3))

        activity?.let { activity ->
            val display = activity.windowManager?.defaultDisplay
            if (display != null) {
                val size = Point()
                display.getSize(size)
                // Sizes are scaled from a 1080px-wide design
                binding.scrollPageView.apply {
                    // Every size is width times the design value divided by 1080, using integer
                    // division except for textSize. At 720px wide this gives footerHeight 134,
                    // pageSpacing 100, textX 40 and textSize 24.0.
                    val width = size.x
                    textPaint = Paint()
                    textPaint.color = context.getColor(R.color.color_5d4bb5)
                    textPaint.typeface = FontUtils.getTypeface(context)
                    textPaint.textAlign = Paint.Align.CENTER
                    // This fixed 36 on the paint is separate from the scaled textSize field set
                    // below.
                    textPaint.textSize = 36.0f
                    footerHeight = width * 201 / 1080
                    pageSpacing = width * 150 / 1080
                    textX = width * 60 / 1080
                    textSize = width * 36 / 1080.0f
                    // The bitmap is scaled to footerHeight wide and pageSpacing tall, since
                    // createScaledBitmap takes width then height.
                    pageBitmap = BitmapFactory.decodeResource(
                        resources, R.drawable.image_photo_today_page
                    ).let { bitmap ->
                        Bitmap.createScaledBitmap(bitmap, footerHeight, pageSpacing, true)
                    }
                }
            }
        }
        val viewLifecycleOwner = viewLifecycleOwner
        val viewModel = viewModel
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment itself lives on.
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(PhotoListUpdater(this, 0), 4))
        viewModel.photoList.observe(viewLifecycleOwner, FunctionObserver(PhotoListUpdater(this, 1), 4))
        // Called last, after the adapter and observers exist, so the first results have somewhere
        // to go.
        loadData()
    }

    fun isListCategory(): Boolean {
        // Chat is in both this list and the purchase list, so it gets both the location and ad
        // handling and the purchase handling.
        return listOf("Near", "New", "Hot", "Chat").contains(category)
    }

    fun isPurchaseCategory(): Boolean {
        return listOf("Fav180", "Visitor", "Chat").contains(category)
    }

    fun loadPhotos(isReset: Boolean) {
        // These three views are hidden on every load, paged or reset; the branches below show them
        // again as needed.
        binding.arrowView.visibility = View.GONE
        binding.favoriteEmptyLayout.visibility = View.GONE
        binding.purchaseLayout.visibility = View.GONE
        if (isReset) {
            // Clearing photoList before the purchase check keeps a previous page from staying
            // visible behind the purchase prompt.
            if (isPurchaseCategory() && photoItems.isNotEmpty()) {
                viewModel.photoList.value = emptyList()
            }
            // The purchase layout is filled only when the category's item has not been bought; a
            // bought item skips straight to loading.
            if (isPurchaseCategory() && PhotoApiManager.isPurchasedItem(category).not()) {
                val binding = binding
                val subscritionLayout = binding.subscritionLayout
                val purchaseGuideTextView = binding.purchaseGuideTextView
                val purchaseTextView = binding.purchaseTextView
                val purchaseButton = binding.purchaseButton
                val purchase30Button = binding.purchase30Button
                val purchaseLayout = binding.purchaseLayout
                purchaseLayout.visibility = View.VISIBLE
                subscritionLayout.visibility = View.GONE
                when (category) {
                    "Fav180" -> {
                        purchaseTextView.text = Html.fromHtml(
                            getString(
                                R.string.favorite_purchase_title, HtmlStringUtils.colorText(
                                    getString(R.string.profile_favorite_btn),
                                    "f5586d",
                                )
                            )
                        )
                        purchaseGuideTextView.text = getString(R.string.favorite_purchase_guide)
                        purchase30Button.visibility = View.GONE
                        // Uses the first item with this ID; if none is found, the button keeps its
                        // previous text.
                        val findItem = GlobalVariable.gItemInfoList.find {
                            it.itemId.toInt() == 536870913
                        }
                        findItem?.let {
                            // Duration is divided by 86400 and truncated, so 2592000 gives 30 and
                            // 100000 gives 1.
                            val duration = (it.duration / 86400L).toInt()
                            purchaseButton.text = getString(
                                R.string.favorite_purchase_price, duration, it.price
                            )
                        }
                    }

                    "Visitor" -> {
                        purchaseTextView.text = Html.fromHtml(
                            getString(
                                R.string.visitor_purchase_title, HtmlStringUtils.colorText(
                                    getString(R.string.common_visit),
                                    "f5586d",
                                )
                            )
                        )
                        purchaseGuideTextView.text = getString(R.string.visitor_purchase_guide)
                        subscritionLayout.visibility = View.VISIBLE
                        // Every matching item overwrites its button's text, so with duplicate IDs
                        // the last one in the list wins.
                        for (item in GlobalVariable.gItemInfoList) {
                            val duration = (item.duration / 86400L).toInt()
                            when (item.itemId.toInt()) {
                                536870914 -> purchaseButton.text = getString(
                                    R.string.favorite_purchase_price, duration, item.price
                                )

                                536871170 -> purchase30Button.text = getString(
                                    R.string.favorite_purchase_price, duration, item.price
                                )
                            }
                        }
                    }

                    "Chat" -> {
                        purchaseTextView.text = Html.fromHtml(
                            getString(
                                R.string.chat_purchase_title, HtmlStringUtils.colorText(
                                    getString(R.string.common_chat),
                                    "f5586d",
                                )
                            )
                        )
                        purchaseGuideTextView.text = getString(R.string.chat_purchase_message)
                        for (item in GlobalVariable.gItemInfoList) {
                            val duration = (item.duration / 86400L).toInt()
                            when (item.itemId.toInt()) {
                                536870930 -> purchaseButton.text = getString(
                                    R.string.favorite_purchase_price, duration, item.price
                                )

                                536870931 -> purchase30Button.text = getString(
                                    R.string.favorite_purchase_price, duration, item.price
                                )
                            }
                        }
                    }
                }
                // One listener serves all three purchase buttons and is given the binding.
                val purchaseClickListener = SwitchClickListenerOtherVersion(this, binding, 16)
                purchaseButton.setOnClickListener(purchaseClickListener)
                purchase30Button.setOnClickListener(purchaseClickListener)
                binding.subscriptionButton.setOnClickListener(purchaseClickListener)
            }

            // Ads are initialised only on a reset, for list categories or Favorite, while the
            // adapter exists and the user is not ad-free.
            if ((isListCategory() || category == "Favorite") && adapter != null && !AppPrefs.loadLoginInfo(context).isAdFreeUser) {
                val activity = requireActivity()
                ADxUtil.requestADxInit(activity, AdCallback(this, 2))
            }
        }
        val viewModel = viewModel
        val activity = requireActivity()
        // Captured here, so the callback below carries the category that was active when the
        // request was made.
        val category = category
        // A reset starts again from the first page
        if (isReset) {
            viewModel.page = 1
            viewModel.lastId = ""
        }
        // Set before the request so the loading observer fires first; the callback holder receives
        // the view model and the reset flag.
        viewModel.loading.value = true
        PhotoApiManager.loadPhotoList(activity, category, viewModel.page, viewModel.lastId, TaggedHolderOtherVersion(viewModel, isReset, category))
    }

    fun loadData() {
        try {
            // A purchase category seen by a logged-out user gets only the market guide, and no
            // photo request is made.
            if (isPurchaseCategory() && AppPrefs.loadLoginInfo(requireActivity()).isLogin.not()) {
                binding.arrowView.visibility = View.GONE
                showPurchaseGuide()
                return
            } else if (category != GlobalVariable.sSubFragmentIndex[0]) {
                return
            }
            if (category == "Favorite") {
                val loginInfo = AppPrefs.loadLoginInfo(requireActivity())
                // For Favorite, the login guide is shown to logged-out users, but the load still
                // goes ahead.
                binding.favoriteEmptyLayout.visibility = if (loginInfo.isLogin.not()) View.VISIBLE else View.GONE
            }
            loadPhotos(true)
        } catch (_: Throwable) {
        }
    }

    /**
     * Used for logged-out users. It reuses the purchase layout but hides the subscription and
     * second button, and points the main button at the market.
     */
    fun showPurchaseGuide() {
        val binding = binding
        val purchaseButton = binding.purchaseButton
        binding.purchaseLayout.visibility = View.VISIBLE
        binding.subscritionLayout.visibility = View.GONE
        binding.purchase30Button.visibility = View.GONE
        val texts = when (category) {
            "Fav180" -> getString(
                R.string.favorite_purchase_title,
                HtmlStringUtils.colorText(getString(R.string.profile_favorite_btn), "f5586d")
            ) to getString(R.string.favorite_purchase_guide)

            "Visitor" -> getString(
                R.string.visitor_purchase_title,
                HtmlStringUtils.colorText(getString(R.string.common_visit), "f5586d")
            ) to getString(
                R.string.visitor_purchase_guide
            )

            "Chat" -> getString(
                R.string.chat_purchase_title,
                HtmlStringUtils.colorText(getString(R.string.common_chat), "f5586d")
            ) to getString(
                R.string.chat_purchase_message
            )

            else -> "" to ""
        }
        binding.purchaseTextView.text = Html.fromHtml(texts.first)
        binding.purchaseGuideTextView.text = texts.second
        purchaseButton.text = getString(R.string.button_go_to_market)
        purchaseButton.setOnClickListener(ClickHandler(this, 1))
    }

    fun updateLocation() {
        val appInfo = AppPrefs.loadAppInfo(requireActivity())
        val callback = LocationCallback(binding.myLocationTextView, 0)
        // If either preferred coordinate is missing, the current location is loaded instead; the
        // preferred location is used only when both are set.
        if (appInfo.searchPreferredLocationLat == null || appInfo.searchPreferredLocationLng == null) {
            val activity = requireActivity()
            // Each call launches on the main dispatcher in a new scope, and the callback writes
            // into myLocationTextView.
            CoroutineScope(Dispatchers.Main).launch {
                LocationLoader.loadCurrentLocation(callback, activity)
            }
        } else {
            val activity = requireActivity()
            val latitude: String = appInfo.searchPreferredLocationLat
            val longitude: String = appInfo.searchPreferredLocationLng
            CoroutineScope(Dispatchers.Main).launch {
                LocationLoader.loadPreferredLocation(callback, latitude, longitude, activity)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode here is the method parameter, while this.requestCode is the Short field
        // widened to Int for the comparison.
        if (requestCode == this.requestCode.toInt()) {
            loadData()
        }
    }

}
