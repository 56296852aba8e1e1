/*
 * Builds the photo tab screen and its FaceTalk entry banner. onCreateView inflates the layout,
 * checks the four required child views, then fills a view pager with one PhotoListFragment per
 * category and links it to a sliding tab strip. The pendingCategory value, if set before the view
 * is created, picks the first page and is then cleared. A banner tap and the permission result
 * callback both go through checkPermissionsAndLogin: if a permission is missing, the tap requests
 * camera and microphone access and the callback shows a toast. Otherwise the method opens a login
 * dialog or starts FaceTalkActivity.
 */
package unnamed

import emotion.onekm.define.GlobalVariable

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import emotion.onekm.OnekmApplication
import emotion.onekm.R
import emotion.onekm.ui.facetalk.FaceTalkActivity
import emotion.onekm.utils.ui.SlidingTabLayout

class PhotoMainFragment : BaseFragment() {
    lateinit var binding: photo_main_fragment
    /**
     * Category to open the next time the view is created; it is compared with each category key
     * and reset to empty on the first match, so it applies once.
     */
    @JvmField
    var pendingCategory: String? = null
    /**
     * A new adapter is created on every onCreateView, replacing any earlier one.
     */
    @JvmField
    var pagerAdapter: PhotosPagerAdapter? = null

    companion object {
        /**
         * checkPermissionsAndLogin needs every entry granted, and the banner requests them all
         * together under code 7724.
         */
        @JvmField
        val permissions =
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
            )
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate: View = inflater.inflate(R.layout.fragment_photo_main, viewGroup, false)

        // id of the view looked up last; reported when that view is missing
        var missingId = R.id.banner_imageview
        // Each lookup runs only if the one before it succeeded, and missingId is moved forward
        // first, so the error names the first absent view.
        val bannerImageView = ViewUtils.findChildViewById(R.id.banner_imageview, inflate) as ImageView?
        if (bannerImageView != null) {
            missingId = R.id.subTabLayout
            val tabLayout = ViewUtils.findChildViewById(R.id.subTabLayout, inflate) as SlidingTabLayout?
            if (tabLayout != null) {
                missingId = R.id.tabAppbar
                val appbar = ViewUtils.findChildViewById(R.id.tabAppbar, inflate) as AppBarLayout?
                if (appbar != null) {
                    missingId = R.id.viewPager
                    val viewPager = ViewUtils.findChildViewById(R.id.viewPager, inflate) as ViewPager?
                    if (viewPager != null) {
                        binding = photo_main_fragment(
                            inflate as RelativeLayout,
                            bannerImageView,
                            tabLayout,
                            appbar,
                            viewPager
                        )
                        // Pager positions index into this list in the listeners below, so the
                        // adapter pages must be added in the same order.
                        val category = AppUtils.categories

                        // Any exception from remote config or the resource lookup is printed and
                        // skipped; the pager is still set up.
                        try {
                            val isFacetalkOn =
                                OnekmApplication.getInstance().remoteConfig.getBoolean("feature_ft_beta")
                            val banner = binding.icon
                            // The banner shows only when the remote flag is true; otherwise it
                            // takes no space.
                            banner.visibility = if (isFacetalkOn) View.VISIBLE else View.GONE
                            banner.setImageResource(
                                resources.getIdentifier(
                                    getString(R.string.facetalk_banner_res_name),
                                    "drawable",
                                    requireActivity().packageName
                                )
                            )
                            // False means a permission is missing; the result callback checks
                            // again.
                            banner.setOnClickListener {
                                if (!checkPermissionsAndLogin()) {
                                    requestPermissions(permissions, 7724)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        pagerAdapter = PhotosPagerAdapter(childFragmentManager)
                        // Stays -1 when pendingCategory matches no key.
                        var pos = -1
                        for (i in category.indices) {
                            val key = category[i]

                            pagerAdapter?.let { adapter ->
                                val photoListFragment = PhotoListFragment().let { fragment->
                                    val args = Bundle()
                                    args.putString("category",key)
                                    fragment.arguments = args
                                    fragment
                                }

                                // The category key is also the tab title.
                                adapter.addFragment(photoListFragment, key )
                            }


                            // Example: with categories [A, B, C] and pendingCategory "B", the
                            // match is at index 1, so pos becomes 1 and the global index is set to
                            // "B". Clearing the value means a repeated key cannot match a second
                            // time.
                            if (!pendingCategory.isNullOrEmpty() && pendingCategory == key) {
                                GlobalVariable.sSubFragmentIndex[0] = pendingCategory!!
                                pendingCategory = ""
                                pos = i
                            }
                        }

                        // The adapter must be attached before setCurrentItem, or the pager has no
                        // pages to select.
                        binding.pager.adapter = pagerAdapter

                        if (pos != -1) {
                            binding.pager.setCurrentItem(pos, false)
                        } else {
                            // With no pending match, the code records "Today" and shows page 3;
                            // false means the pager jumps there without scrolling.
                            GlobalVariable.sSubFragmentIndex[0] = "Today"
                            binding.pager.setCurrentItem(3, false)
                        }

                        binding.tabs.run {
                            tabViewLayoutId = R.layout.layout_category_tab
                            tabViewTextViewId = R.id.tabTitleText
                            setViewPager(binding.pager)
                            setDividerColors(intArrayOf(resources.getColor(R.color.color_a36afa)))
                            // Tapping the tab that is already current refreshes that category's
                            // list (10020); the pager has not moved yet when this runs.
                            setTapClickListener(object : SlidingTabLayout.TabTapClickListener {
                                override fun onClick(view: View, position: Int) {
                                    if (position == binding.pager.currentItem) {
                                        ErrorReporter2.post(10020, category[position])
                                    }
                                }
                            })
                            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(position: Int, v: Float, p2: Int) {
                                }

                                // The code reads currentItem instead of position; both give the
                                // newly selected page here.
                                override fun onPageSelected(position: Int) {
                                    ErrorReporter2.post(10003, category[binding.pager.currentItem])
                                }

                                override fun onPageScrollStateChanged(state: Int) {
                                }
                            })
                        }

                        // The listener was registered after the initial setCurrentItem, so this
                        // post reports the first page, which onPageSelected did not.
                        ErrorReporter2.post(10003, category[binding.pager.currentItem])

                        return binding.root
                    }
                }
            }
        }
        // Example: if tabAppbar is absent, missingId already holds R.id.tabAppbar when this line
        // runs.
        ErrorReporter.report("Missing required view with ID: ${inflate.resources.getResourceName(missingId)}")
        return null
    }

    /**
     * Returns false only when a permission is not granted. True means a login dialog was shown or
     * FaceTalk was started, so true does not guarantee FaceTalk opened.
     */
    fun checkPermissionsAndLogin(): Boolean {
        for (permission in permissions) {
            if (AppUtils.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Stops at the first permission that is not granted; login is not checked then.
                return false
            }
        }

        val loginInfo = AppPrefs.loadLoginInfo(requireActivity())
        if (!loginInfo.isLogin) {
            val activity = requireActivity()
            val title = getString(R.string.common_suggest_login_title)
            val content = getString(R.string.common_suggest_login_content)
            val login = getString(R.string.common_login)
            val cancel = getString(R.string.common_cancel)
            // Opens login with the current screen name and "facetalk_icon" as its source.
            val onLogin = View.OnClickListener {
                ApplicationStoreKeys.openLogin(
                    requireActivity(),
                    OnekmApplication.getInstance().currentScreenName,
                    "facetalk_icon"
                )
            }
            val dialog = AlertDialogBuilder2(activity)
            dialog.title = title
            dialog.message = content
            dialog.negativeText = cancel
            dialog.positiveText = login
            dialog.negativeListener = null
            dialog.positiveListener = onLogin
            dialog.show()
        } else {
            // Reached only with all permissions granted and a logged-in user.
            startActivity(
                Intent(
                    requireActivity(),
                    FaceTalkActivity::class.java
                )
            )
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, including returns from FaceTalk or login.
        trackScreen(null, "main_tap_photo_view")

    }

    override fun onRequestPermissionsResult(i: Int, strArr: Array<String>, iArr: IntArray) {
        super.onRequestPermissionsResult(i, strArr, iArr)
        // Only code 7724 is handled. The grant results in iArr are ignored, and the live
        // permission state is checked again instead.
        if (i == 7724) {
            if (!checkPermissionsAndLogin()) {
                // The toast appears only when a permission is still missing; the login dialog or
                // FaceTalk follows otherwise.
                Toast.makeText(requireActivity(), R.string.id_20210315001, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
