package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

/**
 * The club list's app messages: 10007 and 10024 reload it from the first page; 10023 (a category
 * tab tapped again) reloads and scrolls to the top the list of that category only. Holds the
 * fragment weakly, so the registration keeps no destroyed fragment alive.
 */
class ClubListObserver(fragment: ClubListFragment) : Handler(Looper.getMainLooper()) {
    private val fragment = WeakReference(fragment)

    override fun handleMessage(msg: Message) {
        val list = fragment.get() ?: return
        when (msg.what) {
            10007, 10024 -> list.loadClubs(true)
            10023 -> if (msg.obj == list.category) {
                list.loadClubs(true)
                list.binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
