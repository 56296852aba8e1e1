/*
 * Shows the logged-in user's chat room list in a RecyclerView with pull-to-refresh and infinite
 * scroll. onCreateView checks that six required child views exist, reports and returns null at the
 * first one that is missing, and binds the layout only when all are found. onViewCreated builds
 * the adapter from GlobalVariable.gChatRoomList and wires the layout manager and the click and
 * refresh listeners. For logged-in users it also starts the first page load and attaches a scroll
 * listener that the adapter also holds as loadMoreState. Paging state lives in index and
 * loadingInProgress, which loadChatList reads and sets before it hands the request to
 * ChatListCallback.
 */
package unnamed

import emotion.onekm.utils.AnalyticsManager

import emotion.onekm.define.GlobalVariable

import emotion.onekm.define.DefineUrlPath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velmeren.chat.ChatRoom

import emotion.onekm.R
import emotion.onekm.adapter.chat.ChatLinearLayoutManager
import emotion.onekm.databinding.FragmentChatMainBinding
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.ui.widget.SwipeRefreshLayout

class ChatMainFragment : BaseFragment() {
    lateinit var binding: FragmentChatMainBinding

    lateinit var mAdapter: ChatRoomListAdapter

    /**
     * Kept on the fragment so onViewCreated can detach the previous listener before it adds a
     * replacement.
     */
    var mLoadingListener: InfiniteScrollListenerOtherVersion? = null

    lateinit var mManager: ChatLinearLayoutManager
    var mHasMore: Boolean = false

    /**
     * Page position sent to getRoomList; loadChatList resets it to 0 only for an initial load.
     */
    @JvmField var index = 0
    /**
     * While true, loadChatList sends no new request; loadChatList sets it to true just before it
     * asks for a page.
     */
    @JvmField var loadingInProgress = false
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it is registered only
     * while the view exists.
     */
    val errorReceiver = MessageRouterOtherVersion(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without being attached to parent; the fragment attaches the
        // returned view.
        val localView = inflater.inflate(R.layout.fragment_chat_main, parent, false)
        // Each lookup below stops at the first missing view, reports that view's resource name and
        // makes onCreateView return null.
        val chatEmptyTextView = ViewUtils.findChildViewById(R.id.chatEmptyTextView, localView) as TextView?
        ?: return run {
            ErrorReporter.report("Missing required view with ID: ".plus(localView.resources.getResourceName(R.id.chatEmptyTextView)))
            null
        }
        val chatRecyclerView = ViewUtils.findChildViewById(R.id.chatRecyclerView, localView) as RecyclerView?
        ?: return run {
            ErrorReporter.report("Missing required view with ID: ".plus(localView.resources.getResourceName(R.id.chatRecyclerView)))
            null
        }
        val filterLayout = ViewUtils.findChildViewById(R.id.filterLayout, localView) as LinearLayout?
        ?: return run {
            ErrorReporter.report("Missing required view with ID: ".plus(localView.resources.getResourceName(R.id.filterLayout)))
            null
        }
        val swipeRefreshLayout =
            ViewUtils.findChildViewById(R.id.refreshLayout, localView) as SwipeRefreshLayout?
        return if (swipeRefreshLayout == null) {
            run {
                ErrorReporter.report("Missing required view with ID: ".plus(localView.resources.getResourceName(R.id.refreshLayout)))
                null
            }
        } else {
            val stateRippleView = ViewUtils.findChildViewById(R.id.stateRippleView, localView) as RelativeLayout?
            if (stateRippleView == null) {
                run {
                    ErrorReporter.report("Missing required view with ID: ".plus(localView.resources.getResourceName(R.id.stateRippleView)))
                    null
                }
            } else {
                val stateTextView = ViewUtils.findChildViewById(R.id.stateTextView, localView) as TextView?
                ?: return run {
                    ErrorReporter.report("Missing required view with ID: ".plus(localView.resources.getResourceName(R.id.stateTextView)))
                    null
                }
                // Reached only when all six views were found, so binding stays unassigned after
                // any failed lookup.
                binding = FragmentChatMainBinding.bind(localView)
                localView
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated.
        ErrorReporter2.unregister(this.errorReceiver)
        this.releaseResources()
    }

    override fun onResume() {
        super.onResume()
        // Logs the tab view on every resume, including the first one.
        logEvent(null, "main_tap_chat_view")
        val loginInfo = AppPrefs.loadLoginInfo(requireActivity())
        // The reject text is rebuilt on each resume, but only when a non-empty session is stored.
        if (loginInfo.session.length > 0) {
            this.updateRejectText()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (this.binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener(ChatRefreshListener(this))
        (this.binding.stateTextView as TextView).typeface = FontUtils.getTypeface(requireActivity())
        // The empty-text check below tests this same global list, which is also handed to the
        // adapter.
        val chatRooms = GlobalVariable.gChatRoomList
        val adapter = ChatRoomListAdapter()
        adapter.chatRooms = ArrayList()
        adapter.pageState = 0
        adapter.chatFragment = this@ChatMainFragment
        adapter.fragmentHost = activity
        adapter.chatRooms = chatRooms
        val newAdapter = adapter
        this.mAdapter = newAdapter
        val manager = ChatLinearLayoutManager(requireActivity())
        manager.setOrientation(1)
        val newManager = manager
        this.mManager = newManager
        (this.binding.chatRecyclerView as RecyclerView).setAdapter(this.mAdapter)
        (this.binding.chatRecyclerView as RecyclerView).setLayoutManager(this.mManager)
        (this.binding.stateRippleView as RelativeLayout).setOnClickListener(FragmentClickListener(this, 10.toByte()))
        var loginInfo = AppPrefs.loadLoginInfo(requireActivity())
        if (loginInfo.isLogin) {
            // The empty-state text is hidden only when rooms are already present; otherwise it
            // keeps the visibility set in the layout.
            if (!chatRooms.isEmpty()) {
                (this.binding.chatEmptyTextView as TextView).setVisibility(8)
            }
            // An initial load resets index to 0 before it requests the page.
            this.loadChatList(true)
            var scrollListener = this.mLoadingListener
            // Detaches any listener kept from an earlier view before a new one is built, so the
            // fragment tracks only one.
            if (scrollListener != null) {
                (this.binding.chatRecyclerView as RecyclerView).removeOnScrollListener(scrollListener)
            }
            scrollListener = InfiniteScrollListenerOtherVersion(this, this.mManager, 0)
            this.mLoadingListener = scrollListener
            (this.binding.chatRecyclerView as RecyclerView).addOnScrollListener(scrollListener)
            // The adapter receives the same listener instance that is attached to the
            // RecyclerView.
            this.mAdapter.loadMoreState = scrollListener
        }
        // Registered whether or not the user is logged in.
        ErrorReporter2.register(this.errorReceiver)
        AnalyticsManager.logEvent(context, "Screen", "Main", "Chat", null)
    }

    /**
     * Requests one page of rooms only when logged in and no load is marked as running. Any
     * Throwable, such as requireActivity failing while the fragment is detached, is caught and not
     * rethrown.
     */
    fun loadChatList(isInitial: Boolean) {
        try {
            var loginInfo = AppPrefs.loadLoginInfo(requireActivity())
            if (loginInfo.isLogin && !this.loadingInProgress) {
                this.loadingInProgress = true
                if (isInitial) {
                    this.index = 0
                }
                // Progress is shown before the request is sent, so the callback sees the progress
                // state already set.
                this.showProgress()
                VelmeRenManagerOtherVersion.getRoomList(
                    this.index,
                    ChatListCallback(
                        this@ChatMainFragment,
                        isInitial
                    )
                )
            } else {
                Unit
            }

        } catch (error: Throwable) {
            Result.failure<Unit>(error)
        }
    }

    /**
     * Builds two '||'-terminated lists: VelmeRen room ids, and user ids for the other rooms. For
     * example, rooms r1 and r2 give 'r1||r2||'. An empty list sends nothing, and every element
     * must be a ChatRoom or the cast throws.
     */
    fun fetchRoomStatus(
        chatRooms: ArrayList<*>, 
        isRefresh: Boolean
    ) {
        if (chatRooms.isEmpty()) return
        val userIdList = StringBuilder()
        val velmeRenRoomIdList = StringBuilder()
        chatRooms.forEach {
            val chatRoom = it as ChatRoom
            // Club rooms are listed by roomId and other rooms by partner id. For example, club
            // room c1 plus a direct room with partner u7 give velmerenRoomIdList "c1||" and
            // userIdList "u7||".
            if (ChatRoomHelper.isClubRoom(chatRoom)) {
                velmeRenRoomIdList.append(chatRoom.roomId + "||")
            } else {
                userIdList.append(ChatRoomHelper.partnerId(chatRoom) + "||")
            }
        }
        val listener = ChatListCallback(isRefresh, this@ChatMainFragment)
        val requestParams = RequestParams()
        // Both parameters are always posted, even when one of the lists has no entries.
        requestParams.put("userIdList", userIdList.toString())
        requestParams.put("velmerenRoomIdList", velmeRenRoomIdList.toString())
        HttpUtils.sendPost("${DefineUrlPath.BASE_API_URL}/talk/velmeren/list.do", requestParams, listener)
    }

    /**
     * Reads talkReject from AppPrefs on every call and writes the matching string into
     * stateTextView.
     */
    fun updateRejectText() {
        val stateTextView = binding.stateTextView as TextView
        // Unknown reject types show the same text as NONE (talks from everyone).
        when (AppPrefs.loadLoginInfo(requireActivity()).talkReject) {
            LoginInfo.CHAT_REJECT_TYPE.NONE -> getString(R.string.help_menu_talk_reject_all)
            LoginInfo.CHAT_REJECT_TYPE.ALL -> getString(R.string.help_menu_talk_reject_non)
            LoginInfo.CHAT_REJECT_TYPE.NOTRELATION -> getString(R.string.help_menu_talk_reject_fav_like2)
            else -> getString(R.string.help_menu_talk_reject_all)
        }.also { stateTextView.setText(it) }
    }
}
