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

            4 -> {
                target as ScrollbarController

                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                val minimumRange = target.minimumRange

                val verticalRange = target.recyclerView.computeVerticalScrollRange()
                val viewHeight = target.viewHeight
                // A bar is needed only when the content is longer than the view and the view is at
                // least minimumRange in that direction.
                target.needVerticalScrollbar = verticalRange - viewHeight > 0 && viewHeight >= minimumRange

                val horizontalRange = target.recyclerView.computeHorizontalScrollRange()
                val viewWidth = target.viewWidth
                target.needHorizontalScrollbar = horizontalRange - viewWidth > 0 && viewWidth >= minimumRange

                if (!target.needVerticalScrollbar && !target.needHorizontalScrollbar) {
                    // updateState(0) is called only when the state actually changes.
                    if (target.state.toInt() != 0) {
                        target.updateState(0)
                    }
                } else {
                    if (target.needVerticalScrollbar) {
                        val height = viewHeight.toFloat()
                        // Example: height 1000, range 4000. Offset 0 gives a centre of (500 + 0) *
                        // 1000 / 4000 = 125; offset 3000 (the bottom) gives 875.
                        target.verticalThumbCenterY = ((height / 2.0f + verticalOffset) * height / verticalRange).toInt()
                        // Same example: 1000 * 1000 / 4000 = 250, so the thumb spans 750..1000 at
                        // the bottom. minOf keeps the thumb no taller than the view.
                        target.verticalThumbHeight = minOf(viewHeight, viewHeight * viewHeight / verticalRange)
                    }
                    if (target.needHorizontalScrollbar) {
                        val width = viewWidth.toFloat()
                        target.horizontalThumbCenterX = ((width / 2.0f + horizontalOffset) * width / horizontalRange).toInt()
                        target.horizontalThumbWidth = minOf(viewWidth, viewWidth * viewWidth / horizontalRange)
                    }
                    val state = target.state.toInt()
                    // Only states 0 and 1 move to 1; any other state is left as it is.
                    if (state == 0 || state == 1) {
                        target.updateState(1)
                    }
                }
            }

            9 -> {
                super.onScrolled(recyclerView, dx, dy)
                target as SuperRecyclerView


                val layoutManager = target.b.layoutManager

                var layoutManagerType = target.r
                // Resolved only while target.r is null. The result is written back, so later
                // scrolls skip these checks.
                if (layoutManagerType == null) {
                    when {
                        // GridLayoutManager extends LinearLayoutManager, so it must be tested
                        // first or grids would be treated as LINEAR.
                        layoutManager is GridLayoutManager -> layoutManagerType = SuperRecyclerView.a.GRID
                        layoutManager is LinearLayoutManager -> layoutManagerType = SuperRecyclerView.a.LINEAR
                        layoutManager is StaggeredGridLayoutManager -> layoutManagerType = SuperRecyclerView.a.STAGGERED_GRID
                        else -> {
                            // Returns before target.t is notified. target.r stays null, so this
                            // check and report run again on every scroll.
                            ErrorReporter.report("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
                            return
                        }
                    }
                    target.r = layoutManagerType
                }

                var lastVisibleItemPosition = -1
                when (layoutManagerType) {
                    SuperRecyclerView.a.GRID -> lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    SuperRecyclerView.a.LINEAR -> lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    SuperRecyclerView.a.STAGGERED_GRID -> {
                        val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                        if (target.y == null)
                            // Allocated once, sized to the span count, and reused on later
                            // scrolls.
                            target.y = IntArray(staggeredGridLayoutManager.spanCount)
                        staggeredGridLayoutManager.findLastVisibleItemPositions(target.y)

                        // Largest last-visible position over all spans
                        var maxPosition = Int.MIN_VALUE
                        for (position in target.y!!) {
                            if (position > maxPosition) {
                                maxPosition = position
                            }
                        }
                        lastVisibleItemPosition = maxPosition
                    }
                    else -> {
                    }
                }

                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager.itemCount
                // Example: 50 items with item 45 last visible gives a remainder of 5, which meets
                // the condition when target.a is 5 or more.
                val remainder = totalItemCount - lastVisibleItemPosition
                // target.u is only switched from false to true here; it is never reset in this
                // listener.
                if ((remainder <= target.a || remainder == 0 && totalItemCount > visibleItemCount) && !target.u) {
                    target.u = true
                }

                // target.t is called after the own handling above, but not on the
                // unsupported-manager path.
                if (target.t != null) {
                    target.t!!.onScrolled(recyclerView, dx, dy)
                }

            }
            // No scroll handling and no base call for this type; only its state changes are used.
            10 -> {

            }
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

            2 -> {
                target as ClubListFragment
                super.onScrollStateChanged(recyclerView, newState)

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
                                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                                val itemCount = manager.itemCount
                                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                                // "<= 0" also returns on -1, which is reported when no item is
                                // visible.
                                if (firstVisibleItemPosition <= 0) {
                                    return
                                }
                                if (itemCount != lastVisibleItemPosition + 1) {
                                    return
                                }

                                target.loadClubs(false)
                            }
                        }
                    }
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

            5 -> {
                target as ListAligner
                val group = target.group

                val firstVisibleItem : Int

                super.onScrollStateChanged(recyclerView, newState)

                // Nothing is reported while scrolling, or when the target has no group.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && group != null) {
                    val tempMngr = recyclerView.layoutManager

                    // target.position picks the edge: START/TOP reports the first fully visible
                    // item, END/BOTTOM the last. Any other value gives -1.
                    firstVisibleItem = when{
                        tempMngr is LinearLayoutManager ->
                            when(target.position) {
                                Gravity.START, Gravity.TOP ->
                                    tempMngr.findFirstCompletelyVisibleItemPosition()
                                Gravity.END, Gravity.BOTTOM ->
                                    tempMngr.findLastCompletelyVisibleItemPosition()
                                else -> -1
                            }

                        else -> -1
                    }

                    // -1 also comes back when no item is fully visible, so partial views report
                    // nothing.
                    if (firstVisibleItem != -1) {
                        // group.activity must be a PickerHost, or this cast throws. A null
                        // listener means nothing is sent.
                        val listener = (group.activity as PickerHost).onPageChangedListener
                        if (listener != null)
                            (listener as c).a(firstVisibleItem)
                    }

                }

            }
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
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            ErrorReporter2.post(10004)
                            (target.binding.scrollPageView as ScrollPageView).visibility = View.VISIBLE
                        }
                    }
                }
                else {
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
            7 -> {
                target as ListController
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
            8 -> {
                target as SayListFragment
                super.onScrollStateChanged(recyclerView, newState)
                val manager: LinearLayoutManager?
                when (newState) {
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
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        ErrorReporter2.post(10004)
                    }
                }
            }
            9 -> {
                super.onScrollStateChanged(recyclerView, newState)
                target as SuperRecyclerView

                // Notified in this order: target.t first, then target.s.
                if (target.t != null) {
                    target.t!!.onScrollStateChanged(recyclerView, newState)
                }

                if (target.s != null) {
                    target.s!!.onScrollStateChanged(recyclerView, newState)
                }
            }
            10 -> {
                target as ToggleHolder
                // No base call. Every state other than dragging, including settling, clears the
                // flag.
                target.isDragging = (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            }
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
