/*
 * Listens for scroll-state changes on a RecyclerView and switches on type, casting target to the
 * fragment class that matches that kind. When a list comes to rest at its end, it asks the
 * fragment for more items, and it posts tracking events to ErrorReporter2 on idle and on drag. In
 * the photo tab's "Today" category, the idle and drag states instead fade out or show the
 * fragment's scrollPageView. Each call works only on the state passed in, and nothing is kept
 * between calls.
 */
package unnamed

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emotion.onekm.R
import emotion.onekm.model.photo.PhotoApiManager
import emotion.onekm.ui.photo.ScrollPageView

/**
 * ScrollDispatcher's kinds for the other version of the main tabs (package unnamed:
 * ClubListFragment, kind 2; PhotoListFragment, kind 6; SayListFragment, kind 8), moved out of
 * ScrollDispatcher.kt unchanged. Only those unnamed tabs construct these kinds; the app builds and
 * shows the Java tabs of emotion.onekm.ui.*. The file stays out of the build (build/excluded.txt)
 * with them.
 */
class ScrollDispatcherOtherVersion(private val target: Any?, private val type: Byte) : RecyclerView.OnScrollListener() {
    /**
     * The cast at the top of each branch needs target to be the fragment class for that kind; a
     * mismatched target throws ClassCastException on the first state change.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any type other than 2, 6 or 8 throws IllegalArgumentException on every state change, not
        // when the listener is built.
        when(type.toInt()){
            2 -> {
                // Used as a statement, the cast smart-casts target for the rest of this branch, so
                // its fields are read without further casts.
                target as ClubListFragment
                super.onScrollStateChanged(recyclerView, newState)

                // The value stays null for any layout manager that is not a LinearLayoutManager,
                // so paging is skipped with no error.
                val manager: LinearLayoutManager?
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Tracked on every idle, before the category check and the paging checks.
                        ErrorReporter2.post(10003, target.category)
                        // The "Today" category never pages from here.
                        if ("Today" != target.category) {
                            manager = when (recyclerView.layoutManager){
                                is LinearLayoutManager -> recyclerView.layoutManager as LinearLayoutManager
                                else -> null
                            }

                            if (manager != null) {
                                // Paging needs both checks below to pass; for example, with 20
                                // items and positions 12 to 19 visible, 19 + 1 equals 20, so it
                                // loads.
                                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                                val itemCount = manager.itemCount
                                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                                // "<= 0" also returns on -1, which is reported when no item is
                                // visible.
                                if (firstVisibleItemPosition <= 0) {
                                    return
                                }
                                // With 20 items and position 18 as the last visible one, 18 + 1 is
                                // not 20, so nothing loads.
                                if (itemCount != lastVisibleItemPosition + 1) {
                                    return
                                }

                                target.loadClubs(false)
                            }
                        }
                    }
                    // Nothing is posted when loginInfo is null or the user is not logged in.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        val tempInfo = target.loginInfo

                        if (tempInfo != null && tempInfo.isLogin) {
                            // && binds before ||: non-owners are always tracked, owners only in
                            // the "Today" category.
                            if (tempInfo.isClubOwner && "Today" == target.category || !tempInfo.isClubOwner)
                                ErrorReporter2.post(10004)
                        }
                    }
                }
            }

            // Unlike kinds 2 and 8, the non-"Today" path below posts no events and ignores
            // dragging, while "Today" never pages.
            6 -> {
                target as PhotoListFragment
                super.onScrollStateChanged(recyclerView, newState)
                val manager: LinearLayoutManager?
                if ("Today" == target.category) {
                    when(newState){
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            ErrorReporter2.post(10003, target.category)
                            val fadeOutAnimation = AnimationUtils.loadAnimation(target.context, R.anim.today_fade_out)
                            // The listener is attached before the animation starts, so it sees the
                            // animation end.
                            fadeOutAnimation.setAnimationListener(FadeOutListener(target, 2))
                            (target.binding.scrollPageView as ScrollPageView).startAnimation(fadeOutAnimation)
                        }
                        // Each drag shows scrollPageView again, and the next idle fades it out, so
                        // the view appears only while the list is being moved.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            ErrorReporter2.post(10004)
                            (target.binding.scrollPageView as ScrollPageView).visibility = View.VISIBLE
                        }
                    }
                }
                else {
                    // States other than idle, such as dragging or settling, do nothing in this
                    // category.
                    when(newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            manager = when (recyclerView.layoutManager) {
                                is LinearLayoutManager -> recyclerView.layoutManager as LinearLayoutManager
                                else -> null
                            }

                            if (manager != null) {
                                val firstVisibleItem = manager.findFirstVisibleItemPosition()
                                val lastVisibleItem = manager.findLastVisibleItemPosition()
                                val itemTotalCount = manager.itemCount

                                // This applies the same end-of-list rule as kind 2: the first
                                // visible position must be above 0, and the last visible position
                                // plus one must equal the item count.
                                if (firstVisibleItem <= 0) {
                                    return
                                }

                                if (itemTotalCount != lastVisibleItem + 1) {
                                    return
                                }

                                // More photos load at the end only when
                                // isPurchasedItem(target.category) is true.
                                if (PhotoApiManager.isPurchasedItem(target.category)) {
                                    target.loadPhotos(false)
                                }
                            }
                        }
                    }
                }

            }
            8 -> {
                target as SayListFragment
                super.onScrollStateChanged(recyclerView, newState)
                val manager: LinearLayoutManager?
                when (newState) {
                    // Event 10003 is posted for every category here, with no "Today" exclusion as
                    // in kind 2.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Tracked on every idle, even when the layout manager is not a
                        // LinearLayoutManager.
                        ErrorReporter2.post(10003, target.category)
                        manager = when (recyclerView.layoutManager){
                            is LinearLayoutManager -> recyclerView.layoutManager as LinearLayoutManager
                            else -> null
                        }

                        if (manager != null) {
                            val lastVisibleItem = manager.findLastVisibleItemPosition()
                            val firstVisibleItem = manager.findFirstVisibleItemPosition()
                            val itemTotalCount = manager.itemCount

                            if (firstVisibleItem <= 0) {
                                return
                            }

                            if (itemTotalCount != lastVisibleItem + 1) {
                                return
                            }

                            // refreshList runs only for categories where isPurchasedItem is true.
                            if (PhotoApiManager.isPurchasedItem(target.category)) {
                                target.refreshList(false)
                            }
                        }

                    }
                    // Unlike kind 2, the drag event is posted with no login check.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        ErrorReporter2.post(10004)
                    }
                }
            }
            else -> throw IllegalArgumentException("ScrollDispatcherOtherVersion has no kind $type")
        }
    }
}
