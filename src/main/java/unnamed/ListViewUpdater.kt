/*
 * Pushes view-model state into a list screen, with type choosing what a single update call
 * handles. An instance whose type matches none of the four constants expects a CoroutineScope. It
 * subscribes to the tabs, ads, total reward and sort type flows in that scope, and each emission
 * creates a new updater of the matching type to apply it. The other branches cast value to their
 * expected type and hand it to the controller or its adapter.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.model.entity.AOSortType

import emotion.onekm.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ListViewUpdater(private val controller: ListController, private val type: Byte) {
    /**
     * Holds the last value passed to update; each branch stores it and then reads it back.
     */
    private var value: Any? = null

    suspend fun update(value: Any?) {
        when (type) {
            TYPE_TABS -> {
                this.value = value
                (controller.listViewModel() as AOBaseListViewModel).processTabs(this.value as List<Category>?)
            }
            TYPE_ADS -> {
                this.value = value
                (controller.lazyAdapter.value as OfferwallListAdapter).submitList(
                    this.value as List<ListItems>?,
                    ControllerAction(controller, 11)
                )
            }
            TYPE_TOTAL_REWARD -> {
                // A value that is not a String throws ClassCastException here.
                this.value = value as String
                val rewardText = this.value as String
                var currentRewardText: CharSequence = rewardText
                val matchResult =
                    ListController.HIGHLIGHT_PATTERN.find(
                        currentRewardText
                    )
                // Example: if the match starts at index 6 in a 16-character text, the span covers
                // 6 to 16, running to the end of the text rather than to the end of the match;
                // with no match the plain text is shown.
                if (matchResult != null) {
                    val start = matchResult.range.first
                    val color = controller.requireContext().getColor(R.color.ao_text_normal)
                    currentRewardText = SpannableString(currentRewardText).apply {
                        setSpan(
                            ForegroundColorSpan(color),
                            start,
                            rewardText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                controller.showTotalReward(currentRewardText)
            }
            TYPE_CURRENT_SORT_TYPE -> {
                this.value = value as AOSortType
                controller.showSortFilterName((this.value as AOSortType).filterName)
            }
            else -> {
                // The collectors launched here live as long as scope, so running this branch twice
                // with the same scope starts a second set.
                this.value = value as CoroutineScope
                val scope = this.value as CoroutineScope
                (controller.lazyPagerViewModel.value as AOListPagerViewModel).tabs_2
                    .onEach { ListViewUpdater(controller, TYPE_TABS).update(it) }
                    .launchIn(scope)
                (controller.listViewModel() as AOBaseListViewModel).ads
                    .onEach { ListViewUpdater(controller, TYPE_ADS).update(it) }
                    .launchIn(scope)
                (controller.listViewModel() as AOBaseListViewModel).totalReward
                    .onEach { ListViewUpdater(controller, TYPE_TOTAL_REWARD).update(it) }
                    .launchIn(scope)
                (controller.listViewModel() as AOBaseListViewModel).currentSortType
                    .onEach { ListViewUpdater(controller, TYPE_CURRENT_SORT_TYPE).update(it) }
                    .launchIn(scope)
                controller.bindToScope(scope)
            }
        }
    }

    companion object {
        private const val TYPE_TABS: Byte = 0
        private const val TYPE_ADS: Byte = 1
        private const val TYPE_TOTAL_REWARD: Byte = 2
        private const val TYPE_CURRENT_SORT_TYPE: Byte = 3
    }
}
