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
 * ScrollDispatcher's kinds that copy library internals (RecyclerView's fast scroll bar, kind 4; a
 * snapping list that reports its page to a date picker, kind 5; SuperRecyclerView's own listener,
 * kind 9; a drag flag, kind 10) and that nothing in the app constructs, moved out of
 * ScrollDispatcher.kt. The file stays out of the build (build/excluded.txt), like
 * AppUtilLibraryCopies.kt.
 */
class ScrollDispatcherLibraryCopies(private val target: Any?, private val type: Byte) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(type.toInt()){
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
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(type.toInt()){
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
        }
    }
}
