package unnamed

import emotion.onekm.utils.ui.CommonUiControl

import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.wdullaer.materialdatetimepicker.date.c
import emotion.onekm.R
import emotion.onekm.model.photo.PhotoApiManager
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubSearchListActivity
import emotion.onekm.ui.photo.ScrollPageView
import emotion.onekm.ui.say.activity.UserSayListEditActivity

/**
 * One listener shared by several screens: type picks the branch and the class target is cast to,
 * so a type paired with the wrong target throws ClassCastException.
 */
class ScrollDispatcher(private val target: Any?, private val type: Byte) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(type.toInt()){
            0 -> {
                target as ClubDetailActivity
                super.onScrolled(recyclerView, dx, dy)

                // The join layout appears once position 1 or later is at least partly visible, and
                // disappears again while only item 0 shows.
                val lastCompletelyVisibleItemPosition = target.layoutManager.findLastVisibleItemPosition()
                val joinClubLayout = target.joinLayout
                if (lastCompletelyVisibleItemPosition >= 1) {
                    joinClubLayout.visibility = View.VISIBLE
                } else {
                    joinClubLayout.visibility = View.GONE
                }

                val tempView  = target.commentList
                val scrollY = tempView.computeVerticalScrollOffset()
                if (scrollY > target.scrollThreshold) {
                    // Example: scrollY 300, threshold 100, scaleFactor 2 gives (300 - 100) / 2 *
                    // 0.01 = 1.0, so alpha grows by 0.01 for every scaleFactor pixels past the
                    // threshold.
                    val alpha = (scrollY - target.scrollThreshold) / target.scaleFactor * 0.01
                    CommonUiControl.setAlphaForView(target.titleLayout, alpha.toFloat())
                }else{
                    // Reset at or below the threshold, so scrolling back up leaves no alpha from
                    // earlier frames.
                    CommonUiControl.setAlphaForView(target.titleLayout, 0f)
                }

            }

            // Kinds 4, 9 and 10 copy library internals (a scroll bar, SuperRecyclerView's own listener, a drag flag)
            // and nothing in the app constructs them; they stand in ScrollDispatcherLibraryCopies.kt, out of the build.
            4, 9, 10 -> throw IllegalArgumentException("ScrollDispatcher kind $type is a library copy kept in ScrollDispatcherLibraryCopies.kt, out of the build")
            else -> {
                super.onScrolled(recyclerView, dx, dy)

            }
        }


    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(type.toInt()){
            1 -> {
                target as InviteListFragment
                super.onScrollStateChanged(recyclerView, newState)
                val manager: LinearLayoutManager?
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        manager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItem = manager.findFirstVisibleItemPosition()
                        val lastVisibleItem = manager.findLastVisibleItemPosition()
                        val totalItemCount = manager.itemCount

                        // When item 0 is visible nothing loads, even if the whole list fits on one
                        // screen.
                        if (firstVisibleItem == 0) {
                            return
                        }

                        // Positions are 0-based, so the end is reached when the last visible index
                        // equals itemCount - 1. With an empty list, both sides are 0 and this
                        // passes.
                        if (totalItemCount == lastVisibleItem + 1) {
                            // target.page is raised only while below 6, so the highest page
                            // requested is 6.
                            if (target.page < 6) {
                                target.page = target.page + 1
                                target.loadInvites(false)
                            }
                        }
                    }
                }
            }

            3 -> {

                target as ClubSearchListActivity
                super.onScrollStateChanged(recyclerView, newState)
                val manager: LinearLayoutManager?
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The layout manager must be a LinearLayoutManager here, or this cast
                        // throws.
                        manager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        val itemCount = manager.itemCount
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        // Only 0 returns; an empty list gives -1 positions and itemCount 0, so
                        // loadClubs still runs.
                        if (firstVisibleItemPosition == 0) {
                            return
                        }

                        if (itemCount == lastVisibleItemPosition + 1) {
                            target.loadClubs(false)
                        }
                    }
                }
            }

            // Kinds 5 (a snapping list's page report), 9 and 10 stand in ScrollDispatcherLibraryCopies.kt.
            5, 9, 10 -> throw IllegalArgumentException("ScrollDispatcher kind $type is a library copy kept in ScrollDispatcherLibraryCopies.kt, out of the build")
            7 -> {
                target as ListController<*, *>
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    target.onScrollStopped()

                    // The flag is cleared before the position check, so one request expands at
                    // most once, even if the list is not at the top.
                    if (target.expandPending) {
                        target.expandPending = false

                        var tempPos = -1
                        val tempMngr = target.recyclerView().layoutManager

                        if (tempMngr != null) {
                            if (tempMngr is GridLayoutManager) {
                                tempPos = tempMngr.findFirstVisibleItemPosition()
                            } else if (tempMngr is LinearLayoutManager) {
                                tempPos = tempMngr.findFirstVisibleItemPosition()
                            }
                        }

                        // Expands only when item 0 is the first visible item.
                        if (tempPos == 0) {
                            target.appBar().setExpanded(true, true, true)
                            target.onExpandedAtTop()
                        }
                    }

                    // Runs on every idle, whether or not an expand happened.
                    target.updateAfterScroll()
                }

            }
            // Kinds 2, 6 and 8 belong to the other version of the main tabs (package unnamed); they stand in
            // ScrollDispatcherOtherVersion.kt, out of the build.
            2, 6, 8 -> throw IllegalArgumentException("ScrollDispatcher kind $type belongs to the other version of the main tabs, kept in ScrollDispatcherOtherVersion.kt, out of the build")
            11 -> {
                super.onScrollStateChanged(recyclerView, newState)
                val manager: LinearLayoutManager?
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        manager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        val totalItemCount = manager.itemCount

                        if (firstVisibleItemPosition == 0) {
                            return
                        }

                        if (totalItemCount == lastVisibleItemPosition + 1) {
                            // The cast happens only when loading, so a wrong target fails only at
                            // the end of the list.
                            target as UserSayListEditActivity
                            target.loadSays(false)
                        }
                    }
                }
            }

            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    private fun dispatchScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
