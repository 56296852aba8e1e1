/*
 * Builds the club screen: it checks that every required child view exists, binds them, shows a
 * banner controlled by remote config, and fills a ViewPager with one ClubListFragment per
 * category. The page opened is either a previously requested category or page 3. The banner, tab
 * taps, page changes and the search and my buttons are wired to listener objects told apart by a
 * byte argument. ensurePermissionsAndLogin checks camera and microphone permission and login, then
 * opens FaceTalkActivity, shows a login dialog or reports failure; onRequestPermissionsResult
 * re-runs it for request code 7724.
 */
package unnamed

import emotion.onekm.databinding.FragmentClubMainBinding

import com.google.firebase.crashlytics.FirebaseCrashlytics

import emotion.onekm.define.GlobalVariable

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout

import emotion.onekm.OnekmApplication
import emotion.onekm.R
import emotion.onekm.ui.facetalk.FaceTalkActivity
import emotion.onekm.utils.ui.SlidingTabLayout
import emotion.onekm.utils.ui.ViewPagerAdapter as ClubPagerAdapter

class ClubMainFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView once every required child view has been found; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentClubMainBinding
    /**
     * Created anew on each onCreateView with the child fragment manager, and holds one
     * ClubListFragment per category.
     */
    var pagerAdapter: ClubPagerAdapter? = null
    /**
     * Category whose tab should open when the view is next built; onCreateView consumes a match
     * and resets it to an empty string, which the isNullOrEmpty check treats the same as null.
     */
    var pendingCategory: String? = null

    /**
     * Required views are looked up in a fixed order, and missingId is advanced just before each
     * lookup, so when one is absent it names the first missing view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_club_main, container, false)

        var missingId = R.id.banner_imageview
        val bannerImageView = ViewUtils.findChildViewById(R.id.banner_imageview, view) as ImageView?
        if (bannerImageView != null) {
            missingId = R.id.myRippleView
            val myRippleView = ViewUtils.findChildViewById(R.id.myRippleView, view) as RelativeLayout?
            if (myRippleView != null) {
                missingId = R.id.myTextView
                val myTextView = ViewUtils.findChildViewById(R.id.myTextView, view) as TextView?
                if (myTextView != null) {
                    missingId = R.id.searchClubRippleView
                    val searchClubRippleView = ViewUtils.findChildViewById(R.id.searchClubRippleView, view) as RelativeLayout?
                    if (searchClubRippleView != null) {
                        missingId = R.id.subTabLayout
                        val subTabLayout = ViewUtils.findChildViewById(R.id.subTabLayout, view) as SlidingTabLayout?
                        if (subTabLayout != null) {
                            missingId = R.id.tabAppbar
                            val tabAppbar = ViewUtils.findChildViewById(R.id.tabAppbar, view) as AppBarLayout?
                            if (tabAppbar != null) {
                                missingId = R.id.viewPager
                                val viewPager = ViewUtils.findChildViewById(R.id.viewPager, view) as ViewPager?
                                if (viewPager != null) {
                                    // Binding happens only after all seven views are confirmed
                                    // present, and the casts on binding fields below rely on that
                                    // check.
                                    binding = FragmentClubMainBinding.bind(view)

                                    val categoryList = EmailVerifier.categories

                                    // Any exception from the remote config read or the resource
                                    // lookup is recorded to Crashlytics instead of aborting view
                                    // creation, so the tabs are still built.
                                    try {
                                        // The feature_ft_beta flag picks VISIBLE or GONE for the
                                        // banner; the drawable is resolved through getIdentifier
                                        // from a name stored in a string resource, searched in the
                                        // app's own package.
                                        val isShowFaceTalk = OnekmApplication.getInstance()
                                            .remoteConfig
                                            .getBoolean("feature_ft_beta")

                                        (binding.bannerImageview as ImageView).visibility =
                                            if (isShowFaceTalk) View.VISIBLE else View.GONE
                                        (binding.bannerImageview as ImageView).setImageResource(
                                            resources.getIdentifier(
                                                getString(R.string.facetalk_banner_res_name),
                                                "drawable",
                                                requireActivity().packageName
                                            )
                                        )
                                        (binding.bannerImageview as ImageView).setOnClickListener(
                                            ClubMenuClickListener(this, 0.toByte())
                                        )
                                    } catch (ex: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(ex)
                                    }

                                    (binding.myTextView as TextView).typeface = FontUtils.getTypeface(requireActivity())

                                    pagerAdapter = ClubPagerAdapter(childFragmentManager)

                                    var index = -1
                                    // Only the first four entries of EmailVerifier.categories
                                    // become tabs, in list order; each fragment gets its category
                                    // under the argument key "category", and the category is also
                                    // passed to addFragment.
                                    for (i in 0 until 4) {
                                        val category = categoryList[i]

                                        pagerAdapter?.let {
                                            val fragment = ClubListFragment()
                                            val arguments = Bundle()
                                            arguments.putString("category", category)
                                            fragment.arguments = arguments
                                            it.addFragment(fragment, category)
                                        }

                                        // Open the tab of a category requested before the view was created
                                        val tempPendingCategory = pendingCategory
                                        // Example: if pendingCategory equals categoryList[1],
                                        // index becomes 1, the category is stored in
                                        // sSubFragmentIndex[2] and pendingCategory is emptied, so
                                        // no later iteration can match.
                                        if (!tempPendingCategory.isNullOrEmpty() && tempPendingCategory == category) {
                                            GlobalVariable.sSubFragmentIndex[2] = pendingCategory
                                            pendingCategory = ""
                                            index = i
                                        }
                                    }

                                    (binding.viewPager as ViewPager).adapter = pagerAdapter

                                    // With no match index stays -1, so page 3 is selected and
                                    // sSubFragmentIndex[2] is set to "Today"; passing false makes
                                    // the page switch without smooth scrolling.
                                    if (index != -1) {
                                        (binding.viewPager as ViewPager).setCurrentItem(index, false)
                                    } else {
                                        GlobalVariable.sSubFragmentIndex[2] = "Today"
                                        (binding.viewPager as ViewPager).setCurrentItem(3, false)
                                    }

                                    // setDividerColors takes varargs, so this single-element array
                                    // is spread into it.
                                    val dividerColors = IntArray(1)
                                    val tabLayout = binding.subTabLayout as SlidingTabLayout
                                    // The tab view layout and the id of its title TextView are
                                    // assigned before setViewPager attaches the pager.
                                    tabLayout.tabViewLayoutId = R.layout.layout_category_tab
                                    tabLayout.tabViewTextViewId = R.id.tabTitleText
                                    tabLayout.setViewPager(binding.viewPager as ViewPager)
                                    dividerColors[0] = tabLayout.resources.getColor(R.color.color_a36afa)
                                    tabLayout.setDividerColors(*dividerColors)
                                    tabLayout.setTapClickListener(ClubMenuClickListener(this, 1.toByte()))
                                    (binding.subTabLayout as SlidingTabLayout).setOnPageChangeListener(
                                        ClubCategoryPageChangeListener(this, 2.toByte())
                                    )

                                    // Runs after the current item is chosen, so it reports the
                                    // category of the page actually shown, either the pending one
                                    // or the one at index 3.
                                    ErrorReporter2.report(10003, categoryList[(binding.viewPager as ViewPager).currentItem])

                                    // One listener instance serves both the search and the my
                                    // ripple views.
                                    val onClickListener = ClubMenuClickListener(this, 2.toByte())
                                    (binding.searchClubRippleView as RelativeLayout).setOnClickListener(onClickListener)
                                    (binding.myRippleView as RelativeLayout).setOnClickListener(onClickListener)

                                    return binding.root as RelativeLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; the message carries the resource name of
        // missingId, and null is returned only if throwNullPointer returns.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 7724 is handled: the check is re-run, and a short toast is shown when
        // it returns false, which happens only while a permission in PERMISSIONS is still denied.
        when (requestCode) {
            7724 -> if (!ensurePermissionsAndLogin()) {
                Toast.makeText(requireActivity(), R.string.id_20210315001, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only when the fragment is first created.
        logEvent(null, "main_tap_club_view")
    }

    /**
     * Returns false as soon as any permission in PERMISSIONS is not granted, without requesting
     * it; otherwise it returns true after either showing a login dialog or starting
     * FaceTalkActivity.
     */
    fun ensurePermissionsAndLogin(): Boolean {
        for (permission in PERMISSIONS) {
            val res = androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), permission)
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        // Login state is read from AppPrefs; a logged-out user gets a dialog whose login button is
        // handled by FragmentActionListener with tag 17 and whose cancel button has no listener.
        if (!AppPrefs.loadLoginInfo(requireActivity()).isLogin) {
            val activity = requireActivity()
            val title = getString(R.string.common_suggest_login_title)
            val content = getString(R.string.common_suggest_login_content)
            val loginText = getString(R.string.common_login)
            val cancelText = getString(R.string.common_cancel)
            val onLogin = FragmentActionListener(this, 17.toByte())
            val dialog = AlertDialogBuilder2(activity)
            dialog.title = title
            dialog.message = content
            dialog.negativeText = cancelText
            dialog.positiveText = loginText
            dialog.negativeListener = null
            dialog.positiveListener = onLogin
            dialog.show()
            return true
        }

        val intent = Intent(requireActivity(), FaceTalkActivity::class.java)
        startActivity(intent)
        return true
    }

    companion object {
        @JvmField
        val PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
}
