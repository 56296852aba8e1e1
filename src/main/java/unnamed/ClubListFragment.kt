/*
 * Shows one category of clubs, read from the fragment arguments, as a two-column grid with native
 * ads placed among the items, and requests pages from an endpoint that depends on the category.
 * onViewCreated wraps ClubAdapter in the ad adapter, binds the view model's club list and errors,
 * and starts the first load. onResume shows or hides the distance bar and refreshes the address
 * text. Paging uses the view model's untilId, which is reset to 0 on each initial load.
 * onDestroyView unregisters the observer and destroys the ad adapter.
 */
package unnamed

import emotion.onekm.databinding.FragmentClubListBinding

import emotion.onekm.utils.FontManager

import emotion.onekm.define.GlobalVariable

import emotion.onekm.define.DefineUrlPath
import emotion.onekm.utils.location.GPSManager

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talralin.ads.nativeads.AdxNativeAdFactory
import com.talralin.ads.nativeads.AdxRecyclerAdapter
import com.talralin.ads.nativeads.position.NativeAdPosition
import emotion.onekm.R
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.ui.photo.UserFilterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClubListFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentClubListBinding
    lateinit var clubAdapter: ClubAdapter
    /**
     * Created in onViewCreated and set back to null in onDestroyView; the span lookup reads it
     * through ?., so a null adapter gives a span of 1.
     */
    private var adxAdapter: AdxRecyclerAdapter? = null
    /**
     * Loaded in onViewCreated; a null value hides the distance bar in onResume and skips the
     * interstitial check in loadClubs.
     */
    var loginInfo: LoginInfo? = null
    private val viewModel by viewModels<ClubListViewModel>()
    private val lifecycleObserver = ClubListObserver(this)

    /**
     * Stays empty when there are no arguments or no "category" key, and then it matches none of
     * the named cases below.
     */
    var category: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            category = it.getString("category") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration here pairs with the unregister in onDestroyView, so the observer lives
        // exactly as long as the view.
        ErrorReporter2.register(lifecycleObserver)

        // Inflate the layout for this fragment
        return FragmentClubListBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        ErrorReporter2.unregister(lifecycleObserver)
        releaseResources()
        adxAdapter?.let {
            it.destroy()
            adxAdapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The distance bar appears only for the Near, New and Hot categories and only for a
        // logged-in user.
        if (category in listOf("Near", "New", "Hot") && loginInfo?.isLogin == true) {
            binding.nearLayout.visibility = View.VISIBLE

            val appInfo = AppPrefs.loadAppInfo(activity)
            val searchDistanceMin = appInfo.searchDistanceMin
            val searchDistance = appInfo.searchDistance
            // Both bounds at 0 mean no limit, which shows the "any" string; a minimum of 2 and a
            // maximum of 10 show "2-10 km".
            val formattedDistance = if (searchDistanceMin == 0 && searchDistance == 0) {
                getString(R.string.profile_looking_any)
            } else {
                "$searchDistanceMin-$searchDistance km"
            }

            // The text is wrapped in color markup and then parsed by Html.fromHtml, so the view
            // gets styled text rather than plain text.
            val colorText = HtmlStringUtils.colorText(formattedDistance, "ccffffff")

            binding.distanceTextView.text = Html.fromHtml(colorText)
        } else {
            binding.nearLayout.visibility = View.GONE
        }

        // The address is refreshed on every resume, whether or not the distance bar is shown.
        requestLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before loadClubs(true) below, because the interstitial check reads
        // loginInfo.
        loginInfo = AppPrefs.loadLoginInfo(activity)

        binding.distanceTextView.typeface = FontManager.getMedium(activity)

        clubAdapter = ClubAdapter(this)


        val nativeAdPosition = NativeAdPosition.ClientPosition()
        // One ad goes at a fixed slot 5, and repeating slots use the spacing of 7 as the ad
        // library defines it.
        nativeAdPosition.addFixedPosition(5)
        nativeAdPosition.enableRepeatingPositions(7)
        adxAdapter = AdxNativeAdFactory
            .getAdxRecyclerAdapter(activity, clubAdapter, "YOUR_ADX_NATIVE_AD_UNIT_ID", nativeAdPosition)

        // When items change, the ads shift along with the content instead of staying at absolute
        // positions.
        adxAdapter?.setContentChangeStrategy(AdxRecyclerAdapter.ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT)

        binding.recyclerView.run {
            val layoutManager = GridLayoutManager(activity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Ad rows span both grid columns and club cells take one. For example, if
                    // position 5 holds an ad, getSpanSize(5) returns 2.
                    return if (AppConstants.ADX_CONTENT_TYPE == adxAdapter?.getItemViewType(position)) {
                        // 광고 뷰 타입인 경우 2
                        2
                    } else {
                        // 콘텐츠 타입인 경우 1
                        1
                    }
                }
            }
            this.layoutManager = layoutManager
            adapter = adxAdapter
            addOnScrollListener(scrollListener)
        }

        binding.nearLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), UserFilterActivity::class.java).putExtra(UserFilterActivity.PARAM_FILTER_TYPE, "club").putExtra(UserFilterActivity.PARAM_SUB_TAB, category))
        }

        // Both observers use viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.clubList.observe(viewLifecycleOwner, Observer {
            clubAdapter.setItems(it)
        })

        viewModel.errors.observe(viewLifecycleOwner, Observer {
            it.showErrorAlert(requireActivity())
        })

        // An initial load resets untilId to 0, so the first page is fetched from the start.
        loadClubs(true)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * When is_initial is true, this also resets paging, may show an interstitial and refreshes the
     * address. When it is false, it only fetches the next page after untilId.
     */
    fun loadClubs(is_initial: Boolean) {
        if (activity == null) return
        // Only the category at index 2 of GlobalVariable.sSubFragmentIndex triggers a request. Other categories
        // return without loading.
        if (category == GlobalVariable.sSubFragmentIndex[2]) {
            if (is_initial) {
                // The interstitial shows only for New, Hot and Near, and only when loginInfo is
                // non-null and the user is not ad-free. Its close callback does nothing.
                if (category in listOf("New", "Hot", "Near")) {
                    loginInfo?.let {
                        if (!it.isAdFreeUser) {
                            InterstitialHelper.show(requireActivity(), object : InterstitialHelper.InterstitialAdCallback {
                                override fun onInterstitialClosed() {
                                    // 광고 종료 후 처리
                                }
                            })
                        }
                    }
                }
                requestLocation()
            }

            // The returned array is read as index 0 = latitude and index 1 = longitude throughout
            // this method.
            val location = GPSManager.getInstance().getLocation(activity)

            val appInfo = AppPrefs.loadAppInfo(activity)
            // A saved preferred coordinate overrides the current location only for the telescope
            // values. For example, "37.5" parses to 37.5, while an unparseable or null value falls
            // back to the GPS reading.
            val telescopeLng = appInfo.searchPreferredLocationLng?.toDoubleOrNull() ?: location[1]
            val telescopeLat = appInfo.searchPreferredLocationLat?.toDoubleOrNull() ?: location[0]

            val minDistance = appInfo.searchDistanceMin.toString()
            val distance = appInfo.searchDistance.toString()
            val untilId = viewModel.untilId
            if (is_initial) {
                untilId.value = 0
            }
            viewModel.isLoading.value = true
            // After an initial reset this is "0", so untilId is sent as "0".
            val lastId = untilId.value.toString()
            // The response goes to TaggedWrapper together with the view model and the initial
            // flag.
            val callback = TaggedWrapper(viewModel, is_initial, 0.toByte())
            val params = RequestParams.of("distance", distance)
            // putDouble takes the value first and the key second, which is the reverse of
            // putString.
            params.putDouble(location[1], "longitude")
            params.putDouble(location[0], "latitude")
            params.putString("minDistance", minDistance)
            params.putDouble(telescopeLng, "telescopeLng")
            params.putDouble(telescopeLat, "telescopeLat")
            if (!TextUtils.isEmpty(lastId)) {
                params.putString("untilId", lastId)
            }

            // The endpoint depends on the category; unknown categories use the hot list
            var url = "${DefineUrlPath.BASE_API_URL}/club/list/hot.do"
            when (category) {
                "New" -> url = "${DefineUrlPath.BASE_API_URL}/club/list/new.do"
                "Hot" -> url = "${DefineUrlPath.BASE_API_URL}/club/list/hot.do"
                "Today" -> {
                    // Only the Today request carries showTrigger=N.
                    params.putString("showTrigger", "N")
                    url = "${DefineUrlPath.BASE_API_URL}/club/list/today.do"
                }
                "MeetUp" -> url = "${DefineUrlPath.BASE_API_URL}/club/list/meetup.do"
                "Near" -> url = "${DefineUrlPath.BASE_API_URL}/club/list/near.do"
            }
            HttpUtils.sendPost(url, params, callback)
        }
    }

    /**
     * Uses the saved preferred location when both of its coordinates are present, and otherwise
     * the current location. Either way the resolved address is written to myLocationTextView
     * through showAddress.
     */
    private fun requestLocation() {
        val appInfo = AppPrefs.loadAppInfo(activity)
        val preferredLat = appInfo.searchPreferredLocationLat
        val preferredLng = appInfo.searchPreferredLocationLng
        val showAddress = { address: String ->
            binding.myLocationTextView.text = address
        }

        if (preferredLat != null && preferredLng != null) {
            // 위치 설정이 있는 경우
            val hostActivity = requireActivity()
            val callback = AddressCallback(showAddress)
            // The lookup is launched on the main dispatcher, so the showAddress callback can touch
            // the view.
            CoroutineScope(Dispatchers.Main).launch {
                AddressLookup.fromLocation(callback, preferredLat, preferredLng, hostActivity)
            }
            // Returning here keeps the current-location lookup from also running and overwriting
            // the address.
            return
        }

        // 위치 설정이 없는 경우 현재 위치 사용
        val hostActivity = requireActivity()
        val callback = AddressCallback(showAddress)
        CoroutineScope(Dispatchers.Main).launch {
            AddressLookup.fromCurrentLocation(callback, hostActivity)
        }
    }
}
