package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import emotion.onekm.ui.login.AuthorizeActivity

/**
 * The confirm button of a fragment's "log in first" dialog, by [kind]: 23 opens the login screen
 * from SayMainFragment (before FaceTalk).
 */
class LoginPromptListener(private val fragment: Fragment, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            23 -> fragment.startActivity(Intent(fragment.requireActivity(), AuthorizeActivity::class.java))
        }
    }
}
