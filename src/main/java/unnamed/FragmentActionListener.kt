package unnamed

import android.content.Intent

import androidx.fragment.app.Fragment

import emotion.onekm.ui.login.AuthorizeActivity

/**
 * A dialog button's action on a fragment. Kind 17, the login button of a login prompt, opens
 * AuthorizeActivity.
 */
class FragmentActionListener(private val fragment: Fragment, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            17 -> fragment.startActivity(Intent(fragment.requireActivity(), AuthorizeActivity::class.java))
            else -> throw IllegalArgumentException("FragmentActionListener kind $kind")
        }
    }
}
