package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import emotion.onekm.R
import emotion.onekm.model.profile.ProfileApiManager
import emotion.onekm.model.profile.ProfileInfo

/**
 * Shop tab whose layout is bound by hand. Profile and user data are reloaded on each resume.
 */
class ShopItemTabFragment : BaseFragment() {

    /**
     * Null until onCreateView has found every required view.
     */
    var binding: ShopItemTabBinding? = null

    var profileInfo: ProfileInfo? = null

    /**
     * The three producers differ only in their kind byte. The model is resolved through
     * getViewModel.
     */
    val viewModelLazy: Lazy<*> = ViewModelHelper.createViewModelLazy(
        this,
        PurchaseAnalytics::class,
        ViewModelProducer(this, 0.toByte()),
        ViewModelProducer(this, 1.toByte()),
        ViewModelProducer(this, 2.toByte())
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to
        // container itself.
        val v = inflater.inflate(R.layout.fragment_shop_item_tab, container, false)
        // The view whose child lookup failed and the id that was missing
        var missingParent: View = v
        // missingId is set before each lookup, so on an early return it names the view that was
        // not found. missingParent is the view being searched at that moment.
        var missingId = 0
        // The block returns at the first absent view. Only a complete set reaches the binding and
        // returns the root.
        run lookup@{
            missingId = R.id.chat_good_rsp_action_textview
            val chatGoodRspActionTextview = ViewUtils.findChildViewById(R.id.chat_good_rsp_action_textview, v) as TextView? ?: return@lookup
            missingId = R.id.chat_good_rsp_layout
            val chatGoodRspLayout = ViewUtils.findChildViewById(R.id.chat_good_rsp_layout, v) as LinearLayout? ?: return@lookup
            missingId = R.id.chat_refill_action_textview
            val chatRefillActionTextview = ViewUtils.findChildViewById(R.id.chat_refill_action_textview, v) as TextView? ?: return@lookup
            missingId = R.id.chat_refill_cardview
            val chatRefillCardview = ViewUtils.findChildViewById(R.id.chat_refill_cardview, v) as CardView? ?: return@lookup
            missingId = R.id.club_today_action_textview
            ViewUtils.findChildViewById(R.id.club_today_action_textview, v) as TextView? ?: return@lookup
            missingId = R.id.club_today_layout
            val clubTodayLayout = ViewUtils.findChildViewById(R.id.club_today_layout, v) as LinearLayout? ?: return@lookup
            missingId = R.id.fav180_action_textview
            val fav180ActionTextview = ViewUtils.findChildViewById(R.id.fav180_action_textview, v) as TextView? ?: return@lookup
            missingId = R.id.fav180_layout
            val fav180Layout = ViewUtils.findChildViewById(R.id.fav180_layout, v) as LinearLayout? ?: return@lookup
            missingId = R.id.location_teleportation_action_textview
            val locationTeleportationActionTextview = ViewUtils.findChildViewById(R.id.location_teleportation_action_textview, v) as TextView? ?: return@lookup
            missingId = R.id.location_teleportation_layout
            val locationTeleportationLayout = ViewUtils.findChildViewById(R.id.location_teleportation_layout, v) as LinearLayout? ?: return@lookup
            missingId = R.id.main_layout
            val mainLayout = ViewUtils.findChildViewById(R.id.main_layout, v) as LinearLayout? ?: return@lookup
            missingId = R.id.scroll_view
            val scrollView = ViewUtils.findChildViewById(R.id.scroll_view, v) as ScrollView? ?: return@lookup
            missingId = R.id.subs_club_layout
            val subsClubLayoutB = ViewUtils.findChildViewById(R.id.subs_club_layout, v) ?: return@lookup

            // Ids such as action_textview and label_view repeat in each plan card, so these
            // lookups search inside the card rather than the whole layout.
            missingParent = subsClubLayoutB
            missingId = R.id.action_textview
            val clubActionTextview = ViewUtils.findChildViewById(R.id.action_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.benefit_1_textview
            ViewUtils.findChildViewById(R.id.benefit_1_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.icon_imageview
            ViewUtils.findChildViewById(R.id.icon_imageview, subsClubLayoutB) as ImageView? ?: return@lookup
            // The card's root is the CardView itself and serves as both root and rootCardView. A
            // root of another type throws ClassCastException here instead of reaching the
            // missing-view message.
            val clubCardView = subsClubLayoutB as CardView
            missingId = R.id.label_view
            val clubLabelView = ViewUtils.findChildViewById(R.id.label_view, subsClubLayoutB) ?: return@lookup
            missingId = R.id.month_plan_textview
            val monthPlanTextview = ViewUtils.findChildViewById(R.id.month_plan_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.month_price_textview
            val monthPriceTextview = ViewUtils.findChildViewById(R.id.month_price_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.sub_title_textview
            val clubSubTitleTextview = ViewUtils.findChildViewById(R.id.sub_title_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.title_textview
            ViewUtils.findChildViewById(R.id.title_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.year_origin_price_textview
            val yearOriginPriceTextview = ViewUtils.findChildViewById(R.id.year_origin_price_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.year_plan_textview
            val yearPlanTextview = ViewUtils.findChildViewById(R.id.year_plan_textview, subsClubLayoutB) as TextView? ?: return@lookup
            missingId = R.id.year_price_textview
            val yearPriceTextview = ViewUtils.findChildViewById(R.id.year_price_textview, subsClubLayoutB) as TextView? ?: return@lookup
            // The club card holds monthly and yearly prices, so it takes SubscriptionItemBinding.
            // The vip and visitor cards show a single plan and take SubscriptionPlanBinding.
            val subsClubLayout = SubscriptionItemBinding()
            subsClubLayout.root = clubCardView
            subsClubLayout.actionTextview = clubActionTextview
            subsClubLayout.rootCardView = clubCardView
            subsClubLayout.labelView = clubLabelView
            subsClubLayout.monthPlanTextview = monthPlanTextview
            subsClubLayout.monthPriceTextview = monthPriceTextview
            subsClubLayout.subTitleTextview = clubSubTitleTextview
            subsClubLayout.yearOriginPriceTextview = yearOriginPriceTextview
            subsClubLayout.yearPlanTextview = yearPlanTextview
            subsClubLayout.yearPriceTextview = yearPriceTextview

            // Lookups return to the fragment root.
            missingParent = v
            missingId = R.id.subs_items_layout
            val subsItemsLayout = ViewUtils.findChildViewById(R.id.subs_items_layout, v) as LinearLayout? ?: return@lookup
            missingId = R.id.subs_vip_layout
            val subsVipLayoutB = ViewUtils.findChildViewById(R.id.subs_vip_layout, v) ?: return@lookup

            // Same child ids as the club card, searched inside the vip card.
            missingParent = subsVipLayoutB
            missingId = R.id.action_textview
            val vipActionTextview = ViewUtils.findChildViewById(R.id.action_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.benefit_1_textview
            ViewUtils.findChildViewById(R.id.benefit_1_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.benefit_2_textview
            ViewUtils.findChildViewById(R.id.benefit_2_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.benefit_3_textview
            ViewUtils.findChildViewById(R.id.benefit_3_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.icon_imageview
            ViewUtils.findChildViewById(R.id.icon_imageview, subsVipLayoutB) as ImageView? ?: return@lookup
            val vipCardView = subsVipLayoutB as CardView
            missingId = R.id.label_view
            val vipLabelView = ViewUtils.findChildViewById(R.id.label_view, subsVipLayoutB) ?: return@lookup
            missingId = R.id.origin_price_textview
            val vipOriginPriceTextview = ViewUtils.findChildViewById(R.id.origin_price_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.plan_textview
            val vipPlanTextview = ViewUtils.findChildViewById(R.id.plan_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.price_textview
            val vipPriceTextview = ViewUtils.findChildViewById(R.id.price_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.sub_title_textview
            val vipSubTitleTextview = ViewUtils.findChildViewById(R.id.sub_title_textview, subsVipLayoutB) as TextView? ?: return@lookup
            missingId = R.id.title_textview
            ViewUtils.findChildViewById(R.id.title_textview, subsVipLayoutB) as TextView? ?: return@lookup
            val subsVipLayout = SubscriptionPlanBinding(
                vipCardView, vipActionTextview, vipCardView, vipLabelView,
                vipOriginPriceTextview, vipPlanTextview, vipPriceTextview, vipSubTitleTextview
            )

            missingParent = v
            missingId = R.id.subs_visitor_layout
            val subsVisitorLayoutB = ViewUtils.findChildViewById(R.id.subs_visitor_layout, v) ?: return@lookup

            // Same child ids again, searched inside the visitor card.
            missingParent = subsVisitorLayoutB
            missingId = R.id.action_textview
            val visitorActionTextviewB = ViewUtils.findChildViewById(R.id.action_textview, subsVisitorLayoutB) as TextView? ?: return@lookup
            missingId = R.id.benefit_1_textview
            ViewUtils.findChildViewById(R.id.benefit_1_textview, subsVisitorLayoutB) as TextView? ?: return@lookup
            missingId = R.id.icon_imageview
            ViewUtils.findChildViewById(R.id.icon_imageview, subsVisitorLayoutB) as ImageView? ?: return@lookup
            val visitorCardView = subsVisitorLayoutB as CardView
            missingId = R.id.label_view
            val visitorLabelView = ViewUtils.findChildViewById(R.id.label_view, subsVisitorLayoutB) ?: return@lookup
            missingId = R.id.origin_price_textview
            val visitorOriginPriceTextview = ViewUtils.findChildViewById(R.id.origin_price_textview, subsVisitorLayoutB) as TextView? ?: return@lookup
            missingId = R.id.plan_textview
            val visitorPlanTextview = ViewUtils.findChildViewById(R.id.plan_textview, subsVisitorLayoutB) as TextView? ?: return@lookup
            missingId = R.id.price_textview
            val visitorPriceTextview = ViewUtils.findChildViewById(R.id.price_textview, subsVisitorLayoutB) as TextView? ?: return@lookup
            missingId = R.id.sub_title_textview
            val visitorSubTitleTextview = ViewUtils.findChildViewById(R.id.sub_title_textview, subsVisitorLayoutB) as TextView? ?: return@lookup
            missingId = R.id.title_textview
            ViewUtils.findChildViewById(R.id.title_textview, subsVisitorLayoutB) as TextView? ?: return@lookup
            val subsVisitorLayout = SubscriptionPlanBinding(
                visitorCardView, visitorActionTextviewB, visitorCardView, visitorLabelView,
                visitorOriginPriceTextview, visitorPlanTextview, visitorPriceTextview, visitorSubTitleTextview
            )

            missingParent = v
            missingId = R.id.today_action_textview
            ViewUtils.findChildViewById(R.id.today_action_textview, v) as TextView? ?: return@lookup
            missingId = R.id.today_layout
            val todayLayout = ViewUtils.findChildViewById(R.id.today_layout, v) as LinearLayout? ?: return@lookup
            missingId = R.id.visitor_action_textview
            val visitorActionTextview = ViewUtils.findChildViewById(R.id.visitor_action_textview, v) as TextView? ?: return@lookup
            missingId = R.id.visitor_cardview
            val visitorCardview = ViewUtils.findChildViewById(R.id.visitor_cardview, v) as CardView? ?: return@lookup

            // The inflated root must be a ConstraintLayout, or this cast throws.
            val rootView = v as ConstraintLayout
            binding = ShopItemTabBinding(
                rootView,
                chatGoodRspActionTextview,
                chatGoodRspLayout,
                chatRefillActionTextview,
                chatRefillCardview,
                clubTodayLayout,
                fav180ActionTextview,
                fav180Layout,
                locationTeleportationActionTextview,
                locationTeleportationLayout,
                mainLayout,
                scrollView,
                subsClubLayout,
                subsItemsLayout,
                subsVipLayout,
                subsVisitorLayout,
                todayLayout,
                visitorActionTextview,
                visitorCardview
            )
            return rootView
        }
        // Reached only when a lookup failed. getResourceName turns the id into its full resource
        // name for the message.
        Errors.fail("Missing required view with ID: " + missingParent.resources.getResourceName(missingId))
        return null
    }

    /**
     * Loads only while a user id is stored. On every resume the profile is requested, loading is
     * flagged, and user data is then requested.
     */
    override fun onResume() {
        super.onResume()
        val userId = AppPrefs.loadLoginInfo(requireActivity()).userId
        if (userId != null) {
            val viewModel = getViewModel()
            val activity = requireActivity()
            ProfileApiManager.loadProfileInfo(activity, userId, ProfileCallback(viewModel, 1.toByte()))
            val stateViewModel = getViewModel()
            // Loading is flagged before the user-data request is issued.
            stateViewModel.loadingState.postValue(true)
            AppUtil.loadUserData(userId, AdapterCallback(stateViewModel, 5.toByte()))
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed and
     * is not doubled when the view is recreated. Kind bytes 0 to 3 pair one observer with each
     * state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loadingState = getViewModel().loadingState
        val loadingOwner = viewLifecycleOwner
        val loadingObserver = ShopItemTabFragmentObserver(this, 0.toByte())
        loadingState.observe(loadingOwner, FunctionObserver(loadingObserver, 9.toByte()))
        val successState = getViewModel().successState
        val successOwner = viewLifecycleOwner
        val successObserver = ShopItemTabFragmentObserver(this, 1.toByte())
        successState.observe(successOwner, FunctionObserver(successObserver, 9.toByte()))
        val pendingState = getViewModel().pendingState
        val pendingOwner = viewLifecycleOwner
        val pendingObserver = ShopItemTabFragmentObserver(this, 2.toByte())
        pendingState.observe(pendingOwner, FunctionObserver(pendingObserver, 9.toByte()))
        val errorState = getViewModel().errorState
        val errorOwner = viewLifecycleOwner
        val errorObserver = ShopItemTabFragmentObserver(this, 3.toByte())
        errorState.observe(errorOwner, FunctionObserver(errorObserver, 9.toByte()))
        // The profile is also requested here. onResume runs after this and requests it again along
        // with user data.
        val userId = AppPrefs.loadLoginInfo(requireActivity()).userId
        if (userId != null) {
            val viewModel = getViewModel()
            val activity = requireActivity()
            ProfileApiManager.loadProfileInfo(activity, userId, ProfileCallback(viewModel, 1.toByte()))
        }
    }

    /**
     * The cast fails if viewModelLazy yields anything other than PurchaseAnalytics.
     */
    fun getViewModel(): PurchaseAnalytics = viewModelLazy.value as PurchaseAnalytics
}
