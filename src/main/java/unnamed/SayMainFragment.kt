/*
 * Inflates the say main layout, checks that four required child views exist and reports the first
 * missing one, then builds the screen in onCreateView. A remote config flag shows or hides the
 * banner, whose image comes from a drawable name in string resources. Eight category pages are
 * added to a ViewPager, the page matching pendingCategory or else page 3 is selected, and the tab
 * strip is attached. openFaceTalk checks camera and audio permission and login before starting
 * FaceTalkActivity, and the permission callback runs it again, showing a toast when a permission
 * is still missing.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.Manifest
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
import emotion.onekm.databinding.FragmentSayMainBinding
import emotion.onekm.define.GlobalVariable
import emotion.onekm.ui.facetalk.FaceTalkActivity
import emotion.onekm.utils.ui.SlidingTabLayout
import emotion.onekm.utils.ui.ViewPagerAdapter

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 */
class SayMainFragment : BaseFragment() {
    /**
     * Null until onCreateView succeeds; the later binding!! uses rely on that order.
     */
    var binding: FragmentSayMainBinding? = null

    var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Consumed at most once: a match copies it to sSubFragmentIndex[1] and clears it to empty, so
     * later matches and later views ignore it.
     */
    var pendingCategory: String? = null // 待显示的分类

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_say_main, container, false)
        var inflated: FragmentSayMainBinding? = null
        // Tracks the id being checked, so when a lookup fails the message names the first missing
        // view, for example viewPager when the three before it exist.
        var missingId = R.id.banner_imageview
        val bannerImageview = ViewUtils.findChildViewById(R.id.banner_imageview, view) as ImageView?
        if (bannerImageview != null) {
            missingId = R.id.subTabLayout
            val subTabLayout = ViewUtils.findChildViewById(R.id.subTabLayout, view) as SlidingTabLayout?
            if (subTabLayout != null) {
                missingId = R.id.tabAppbar
                val tabAppbar = ViewUtils.findChildViewById(R.id.tabAppbar, view) as AppBarLayout?
                if (tabAppbar != null) {
                    missingId = R.id.viewPager
                    val viewPager = ViewUtils.findChildViewById(R.id.viewPager, view) as ViewPager?
                    if (viewPager != null) {
                        inflated = FragmentSayMainBinding.bind(view)
                    }
                }
            }
        }
        // On a missing id no view is returned, provided fail returns; binding keeps its previous
        // value.
        if (inflated == null) {
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return null
        }
        binding = inflated

        // Any Exception from the remote config or resource lookup is sent to Crashlytics, and the
        // rest of the view is still built.
        try {
            // 获取远程配置
            val remoteConfig = OnekmApplication.getInstance().remoteConfig

            // 根据配置确定是否显示模块入口
            val isEnabled = remoteConfig.getBoolean("feature_ft_beta")
            binding!!.bannerImageview.visibility = if (isEnabled) View.VISIBLE else View.GONE

            // 动态设置 Banner 图片
            binding!!.bannerImageview.setImageResource(
                resources.getIdentifier(
                    getString(R.string.facetalk_banner_res_name),  // 从字符串资源动态获取资源名称
                    "drawable",
                    requireActivity().packageName
                )
            )

            // Click handling goes to FragmentClickListener with tag 0; tag 1 is used for tab taps
            // below.
            binding!!.bannerImageview.setOnClickListener(FragmentClickListener(this, 0.toByte()))

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        pagerAdapter = ViewPagerAdapter(childFragmentManager)

        // -1 means no page matched pendingCategory.
        var showIndex = -1
        // One page per entry of Engines.TITLES[0..7], each given its category through the category
        // argument; TITLES needs at least eight entries.
        for (index in 0 until 8) {
            val name: String = Engines.TITLES[index]
            val fragment: SayListFragment = SayListFragment()
            val args = Bundle()
            args.putString("category", name)
            fragment.arguments = args
            pagerAdapter?.addFragment(fragment, name)

            // For example, if pendingCategory equals TITLES[5], page 5 is selected; clearing it to
            // empty stops a duplicate title from matching again.
            if (pendingCategory != null && pendingCategory!!.isNotEmpty() && pendingCategory == name) {
                GlobalVariable.sSubFragmentIndex[1] = pendingCategory
                pendingCategory = ""
                showIndex = index
            }
        }

        binding?.run {
            viewPager.adapter = pagerAdapter

            // Display selected page
            if (showIndex != -1) {
                viewPager.setCurrentItem(showIndex, false)
            } else {
                // With no match, index slot 1 is reset to Today and page 3 is shown without
                // animation.
                GlobalVariable.sSubFragmentIndex[1] = "Today"
                viewPager.setCurrentItem(3, false) // default page
            }

            subTabLayout.run {
                // Each tab is inflated from layout_category_tab, with its title in tabTitleText.
                this.tabViewLayoutId = R.layout.layout_category_tab
                this.tabViewTextViewId = R.id.tabTitleText
                setViewPager(viewPager)
                setDividerColors(*intArrayOf(resources.getColor(R.color.color_a36afa)))

                setTapClickListener(FragmentClickListener(this@SayMainFragment, 1.toByte()))
            }

            // Page changes go to a listener tagged 5 that holds this fragment.
            subTabLayout.setOnPageChangeListener(PageChangeListenerOtherVersion(this@SayMainFragment, 5.toByte()))

            // Logs event 10003 with the title of whichever page was just selected.
            EventLogger.logEvent(10003, Engines.TITLES[viewPager.currentItem])
        }

        return binding!!.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any result for this request code runs openFaceTalk again, which checks permissions
        // itself instead of reading grantResults; the toast appears only when it returns false,
        // meaning a permission is still denied.
        if (requestCode == Companion.REQUEST_PERMISSION_FACE_TALK && !openFaceTalk()) {
            Toast.makeText(requireActivity(), R.string.id_20210315001, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()

        logEvent(null, "main_tap_say_view")
    }

    /**
     * 打开"视频对话"，检查权限，登录，跳转页面
     */
    fun openFaceTalk(): Boolean {
        // Check permissions
        for (permission in Companion.PERMISSIONS) {
            // Returns false at the first missing permission without requesting it; both CAMERA and
            // RECORD_AUDIO must be granted.
            if (Engines.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }

        val prefs = AppPrefs.loadLoginInfo(requireActivity())
        // When not logged in it shows a login prompt and still returns true, so the permission
        // callback shows no toast in this case.
        if (!prefs.isLogin) {
            val activity = requireActivity()
            val title = getString(R.string.common_suggest_login_title)
            val message = getString(R.string.common_suggest_login_content)
            val loginText = getString(R.string.common_login)
            val cancelText = getString(R.string.common_cancel)
            val listener = LoginPromptListener(this, 23.toByte())
            val dialog = AlertDialogBuilder2(activity)
            dialog.title = title
            dialog.message = message
            dialog.negativeText = cancelText
            dialog.positiveText = loginText
            dialog.negativeListener = null
            dialog.positiveListener = listener
            dialog.show()

            return true
        }

        // Do start Activity here
        val intent = Intent(requireActivity(), FaceTalkActivity::class.java)
        startActivity(intent)
        return true
    }

    companion object {
        /**
         * Compared against requestCode in onRequestPermissionsResult.
         */
        const val REQUEST_PERMISSION_FACE_TALK = 7724
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
