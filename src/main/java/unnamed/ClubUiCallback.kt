/*
 * Applies an incoming value to a club list fragment by kind: 0 refreshes the adapter, 1 toggles
 * loading, any other sets the title text.
 */
package unnamed

import android.widget.TextView

class ClubUiCallback(private val owner: ClubListFragment, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0x00.toByte() -> owner.clubAdapter.notifyDataSetChanged()
            // The value must be a non-null Boolean here, or the cast throws; true shows loading
            // and false hides it.
            0x01.toByte() -> if (p1 as Boolean) owner.showLoading() else owner.hideLoading()
            else -> (owner.binding.titleView as TextView).text = p1 as String
        }
    }
}
