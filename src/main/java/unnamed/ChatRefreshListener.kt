package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The chat tab's pull to refresh, and the chat filter dialog's reload after all rooms were hidden:
 * loads the room list again from the first page.
 */
class ChatRefreshListener(private val fragment: ChatMainFragment) : SwipeRefreshLayout.OnRefreshListener, ReloadListener {
    override fun onRefresh() {
        fragment.loadChatList(true)
    }

    override fun onReload() {
        onRefresh()
    }
}
