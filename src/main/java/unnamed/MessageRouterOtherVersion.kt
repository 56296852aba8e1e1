/*
 * Routes Handler messages on the main thread to one of five list or profile fragments, chosen by
 * the constructor that set kind. Each constructor keeps its fragment behind a WeakReference, and
 * handleMessage takes it back and returns quietly once it is gone. The message's what picks the
 * reload, clear or scroll to make. For the category-specific whats, obj must equal the fragment's
 * category string.
 */
package unnamed

import emotion.onekm.define.GlobalVariable

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.recyclerview.widget.RecyclerView

import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.velmeren.chat.ChatRoom

import java.lang.ref.WeakReference

/**
 * MessageRouter's kinds for the other version of the main tabs (package unnamed: ChatMainFragment,
 * kind 2; ClubListFragment, kind 5; MyProfileFragment, kind 7; PhotoListFragment, kind 8;
 * SayListFragment, kind 9), moved out of MessageRouter.kt unchanged. The app builds and shows the
 * Java tabs of emotion.onekm.ui.*, which register their own MessageHandler with
 * MessageHandlerManager, so only those unnamed tabs construct these kinds. The file stays out of the
 * build (build/excluded.txt) with them.
 */
class MessageRouterOtherVersion : Handler {
    /**
     * Set by the constructor to 2, 5, 7, 8 or 9. It is read on every message to pick both the
     * fragment type that target is cast to and the meaning of what.
     */
    val kind: Byte

    /**
     * Weak, so queued messages do not keep a closed fragment alive. Each branch of handleMessage
     * casts get() to the type its kind implies.
     */
    var target: WeakReference<Any?>? = null

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where the fragments' lists
     * and views may be touched.
     */
    constructor(fragment: ChatMainFragment?) : super(
        Looper.getMainLooper()
    ) {
        kind = 2
        target = WeakReference(fragment)
    }

    constructor(fragment: ClubListFragment?) : super(
        Looper.getMainLooper()
    ) {
        kind = 5
        target = WeakReference(fragment)
    }

    constructor(fragment: MyProfileFragment?) : super(
        Looper.getMainLooper()
    ) {
        kind = 7
        target = WeakReference(fragment)
    }

    constructor(fragment: PhotoListFragment?) : super(
        Looper.getMainLooper()
    ) {
        kind = 8
        target = WeakReference(fragment)
    }

    constructor(fragment: SayListFragment?) : super(
        Looper.getMainLooper()
    ) {
        kind = 9
        target = WeakReference(fragment)
    }

    override fun handleMessage(message: Message) {
        when (kind.toInt()) {
            2 -> {
                // A null from get() means the fragment was collected, and the message is dropped.
                val fragment = target!!.get() as ChatMainFragment?
                if (fragment == null) return
                val what = message.what
                // Only two whats act for this kind: 10012 reloads the chat list and 10035
                // refreshes one room. Every other what is ignored.
                if (what != 10012) {
                    if (what == 10035) {
                        // Any exception while finding or refreshing the room is printed and
                        // swallowed instead of leaving handleMessage.
                        try {
                            val adapter = fragment.mAdapter
                            if (adapter != null) {
                                // getOrNull turns a pageState outside the room list into null, so
                                // the refresh is skipped instead of throwing. For example,
                                // pageState 3 on a two-room list gives null.
                                val room = GlobalVariable.gChatRoomList.getOrNull(adapter.pageState) as ChatRoom?
                                if (room != null) {
                                    room.refresh(CallbackDispatcher2OtherVersion(fragment, 8))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    fragment.loadChatList(true)
                }
            }

            5 -> {
                val fragment = target!!.get() as ClubListFragment?
                if (fragment == null) return
                when (message.what) {
                    10007, 10024 -> fragment.loadClubs(true)
                    10023 -> {
                        // as? gives null for an obj that is not a String, which then matches only
                        // a fragment whose category is null. The reload and the jump to the top
                        // happen only for the category named in the message.
                        val category = message.obj as? String
                        if (fragment.category == category) {
                            fragment.loadClubs(true)
                            (fragment.binding.recyclerView as RecyclerView).scrollToPosition(0)
                        }
                    }

                    else -> {}
                }
            }

            7 -> {
                val fragment = target!!.get() as MyProfileFragment?
                if (fragment == null) return
                when (message.what) {
                    10008 -> fragment.loadPointInfo()
                    10009 -> fragment.loadProfileInfo()
                }
            }

            8 -> {
                val fragment = target!!.get() as PhotoListFragment?
                if (fragment == null) return
                // A fragment with no category yet ignores every message.
                if (fragment.category.isEmpty()) return
                val what = message.what
                when (what) {
                    10005 -> if (fragment.isListCategory()) {
                        fragment.loadData()
                    }

                    // 10025 only scrolls the inner RecyclerView to the top, without reloading.
                    10025 -> (fragment.binding.recyclerView as SuperRecyclerView).recyclerView.scrollToPosition(0)

                    10018 -> if (fragment.category == "Today") {
                        fragment.loadData()
                    }

                    10019 -> {
                        // This needs GlobalVariable.sSubFragmentIndex to have an element 0, and kind 9 needs
                        // element 1. A purchase list that already holds items is cleared through
                        // its view model instead of being reloaded.
                        if (fragment.category == GlobalVariable.sSubFragmentIndex[0]) {
                            fragment.loadData()
                        } else if (fragment.isPurchaseCategory() && !fragment.photoItems.isEmpty()) {
                            fragment.viewModel.photoList.value = emptyList()
                        }
                    }

                    10020 -> {
                        // Same category match as kind 5's 10023, but here it scrolls the
                        // RecyclerView inside the SuperRecyclerView.
                        val category = message.obj as? String
                        if (fragment.category == category) {
                            fragment.loadData()
                            (fragment.binding.recyclerView as SuperRecyclerView).recyclerView.scrollToPosition(0)
                        }
                    }

                    else -> {}
                }
            }

            9 -> {
                val fragment = target!!.get() as SayListFragment?
                if (fragment == null) return
                if (fragment.category.isEmpty()) return
                val what = message.what
                when (what) {
                    10006 -> fragment.refreshList(true)
                    // Element 1 of sSubFragmentIndex names the one category that reloads. Any
                    // other category has its list cleared instead.
                    10021 -> if (fragment.category == GlobalVariable.sSubFragmentIndex[1]) {
                        fragment.refreshList(true)
                    } else {
                        fragment.clearSayList()
                    }

                    10022 -> {
                        val category = message.obj as? String
                        if (fragment.category == category) {
                            fragment.refreshList(true)
                            (fragment.binding.recyclerView as SuperRecyclerView).recyclerView.scrollToPosition(0)
                        }
                    }

                    else -> {}
                }
            }

            else -> throw IllegalArgumentException("MessageRouterOtherVersion has no kind $kind")
        }
    }
}
