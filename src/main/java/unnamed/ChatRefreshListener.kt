package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The chat tab's pull to refresh: loads the room list again from the first page. */
class ChatRefreshListener(private val fragment: ChatMainFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadChatList(true)
    }
}
