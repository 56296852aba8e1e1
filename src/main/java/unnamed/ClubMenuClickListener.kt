/*
 * Handles clicks for the club main screen, with one listener class serving three roles chosen by
 * kind. Kind 0 asks for permissions when the fragment's permission and login check fails. Kind 1
 * logs an event when a tapped category tab matches the page currently shown. Any other kind opens
 * club search or the user's club list, but only for a logged-in user. All branches read the
 * fragment's binding, so they expect its view to still exist.
 */
package unnamed

import emotion.onekm.utils.ui.CommonUiControl

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import emotion.onekm.R
import emotion.onekm.ui.club.activity.ClubMyListActivity
import emotion.onekm.ui.club.activity.ClubSearchActivity

class ClubMenuClickListener(
    private val fragment: ClubMainFragment,
    private val kind: Byte
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind.toInt()) {
            0 -> {
                // The permission result comes back to the fragment's onRequestPermissionsResult
                // with request code 7724.
                if (!fragment.ensurePermissionsAndLogin()) {
                    fragment.requestPermissions(ClubMainFragment.PERMISSIONS, 7724)
                }
            }

            1 -> {
                try {
                    // Logging happens only for a RelativeLayout with a non-empty String tag that
                    // equals the current pager page's category. Any exception, such as a null
                    // binding or an index outside categories, is printed and then ignored.
                    if (v is RelativeLayout) {
                        val tag = v.tag
                        val category = if (tag is String) tag else null
                        if (!category.isNullOrEmpty()) {
                            val currentCategory = EmailVerifier.categories[fragment.binding!!.viewPager.currentItem]
                            if (category == currentCategory) {
                                ErrorReporter2.logEvent(
                                    10023,
                                    currentCategory
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // The view is matched by identity against the two ripple views, and any other view
                // does nothing. A user who is not logged in gets the login dialog instead of the
                // screen.
                if (v == fragment.binding!!.searchClubRippleView) {
                    if (AppPrefs.loadLoginInfo(fragment.requireActivity()).isLogin) {
                        fragment.startActivity(
                            Intent(fragment.requireActivity(), ClubSearchActivity::class.java)
                        )
                        // Slides the new screen in from the right while holding the old one still.
                        fragment.requireActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                    } else {
                        CommonUiControl.showLoginDialog(fragment.requireActivity())
                    }
                } else if (v == fragment.binding!!.myRippleView) {
                    if (AppPrefs.loadLoginInfo(fragment.requireActivity()).isLogin) {
                        fragment.startActivity(
                            Intent(fragment.requireActivity(), ClubMyListActivity::class.java)
                        )
                        fragment.requireActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                    } else {
                        CommonUiControl.showLoginDialog(fragment.requireActivity())
                    }
                }
            }
        }
    }
}
