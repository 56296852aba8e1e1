/*
 * Delivers each value a flow emits to one target object, with the kind byte choosing both the
 * value's type and what happens to it. An instance pairs a single target with a single kind, and
 * emit casts the target and the value to the types that kind expects. A target or value of another
 * type throws ClassCastException. Kind 6 turns the offerwall list's common events into sheet,
 * scroll, empty view and network dialog actions on the fragment. Kind 7 sets the video detail's
 * action button from a countdown of seconds.
 */
package unnamed

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.base.presenter.list.AOListCommonEvent
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.model.enums.AONetworkState
import co.vellezo.offerwall.ui.common.ext.aoUpdateScrollFlag
import emotion.onekm.R
import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment
import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment

/**
 * SideEffectCollector's kinds that nothing in the app builds, moved unchanged out of
 * SideEffectCollector.kt, whose kept kinds throw IllegalArgumentException for these; the file stays
 * out of the build (build/excluded.txt), like AppUtilLibraryCopies.kt. Kinds 5 to 7 copy the
 * offerwall's internals (its ad loader's session, its list screen's events, its video detail
 * countdown); kinds 0 and 4 and the default hand values to state holders that no file in the app
 * declares or builds (EmailFormModel, ProgressHolder, StateSink).
 */
class SideEffectCollectorLibraryCopies(val target: Any, val kind: Byte) : Emitter {
    /**
     * emit runs once for each collected value, and each handled kind returns right after its work,
     * so no branch falls through to another.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                (value as Unit)
                val model = (target as EmailFormModel)
                val state = model.stateHolder.current()
                // An IdleState leaves the model untouched; any other current state asks it to
                // show.
                if (state is IdleState) {
                    return
                }
                model.updateState(show = true)
                return
            }
            4 -> {
                // Any Number is accepted, and ints, longs and doubles alike become a float before
                // they reach progress.
                val f = (value as Number).toFloat()
                ((target as ProgressHolder)).progress.setValue(f)
                return
            }
            5 -> {
                // The session is stored before any load, so the pending loadAd and the load below
                // both see the new data.
                val data = (value as SessionData)
                (target as AdLoader).session = data
                // The pending flag is cleared before loadAd runs, so one deferred request loads
                // once. The id-based load at FallbackLevel.GENERAL runs on every session, pending
                // or not.
                if ((target as AdLoader).isPendingLoad) {
                    (target as AdLoader).isPendingLoad = false
                    (target as AdLoader).loadAd()
                }
                (target as AdLoader).load(data.sessionDetails.id, FallbackLevel.GENERAL)
                return
            }
            6 -> {
                val event = (value as AOListCommonEvent)
                val fragment = (target as LinkRouter)
                when (event) {
                    is AOListCommonEvent.OnSortClick -> {
                        val selectedSortOptionId = event.selectedId
                        // The sheet is only shown while the fragment is added and not destroyed,
                        // because it is shown through the fragment's child fragment manager.
                        if (fragment.isAdded && fragment.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            val listAction = ListActionFunction(fragment, 2)
                            val sortBottomSheet = SortBottomSheet()
                            sortBottomSheet.listener = listAction
                            // The current option id travels as the sheet's argument, and the
                            // sheet's choice comes back through ListActionFunction kind 2.
                            val bundle = Bundle()
                            bundle.putInt("selectedId", selectedSortOptionId)
                            sortBottomSheet.setArguments(bundle)
                            sortBottomSheet.show(fragment.getChildFragmentManager(), "SortBottomSheet")
                        }
                    }
                    AOListCommonEvent.OnFooterClick -> {
                        val layoutManager = fragment.recyclerView().getLayoutManager()
                        // GridLayoutManager extends LinearLayoutManager, so both branches find the
                        // same position. Any other manager gives -1, which takes the scroll
                        // branch.
                        val firstVisiblePosition = when (layoutManager) {
                            is GridLayoutManager -> {
                                (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                            }

                            is LinearLayoutManager -> {
                                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            }

                            else -> {
                                -1
                            }
                        }
                        // For example, a list whose first visible item is 0 is refreshed in place.
                        // At position 12, or with -1, pendingScroll is set and the list scrolls to
                        // the top instead of refreshing.
                        if (firstVisiblePosition == 0) {
                            (fragment as LinkRouter).pager().refresh(true, true, true)
                        } else {
                            fragment.pendingScroll = true
                            fragment.recyclerView().scrollToPosition(0)
                        }
                    }
                    AOListCommonEvent.ShowEmptyView -> {
                        (fragment as LinkRouter).scrollTarget().aoUpdateScrollFlag(0)
                        // A visibility of 0 is View.VISIBLE and 8 is View.GONE, paired with scroll
                        // flag 0 for an empty list and 1 for a shown one.
                        fragment.emptyView().setVisibility(0)
                    }
                    AOListCommonEvent.HideEmptyView -> {
                        (fragment as LinkRouter).scrollTarget().aoUpdateScrollFlag(1)
                        fragment.emptyView().setVisibility(8)
                    }
                    AOListCommonEvent.ShowNetworkErrorView -> {
                        (fragment as LinkRouter).pagerModel.value
                            .showNetworkErrorView()
                    }

                    is AOListCommonEvent.ShowVideoNetworkDialog -> {
                        val dialogEvent = event
                        val adId = (dialogEvent as AOListCommonEvent.ShowVideoNetworkDialog).adId
                        val orientation = (dialogEvent as AOListCommonEvent.ShowVideoNetworkDialog).orientation
                        val applicationContext = (fragment as LinkRouter).requireContext().getApplicationContext()
                        // The state is read through the application context. NONE shows the
                        // connect error dialog, CELLULAR asks first and keeps the ad id and
                        // orientation in NetworkRetryCallback, and WIFI opens the video detail at
                        // once. Any other state does nothing.
                        when (NetworkStateChecker.check(applicationContext)) {
                            AONetworkState.NONE -> {
                                ((fragment as LinkRouter).viewModel() as AOBaseListViewModel)
                                    .showNetworkConnectErrorDialog(
                                        fragment.getString(R.string.ao_dialog_network_error)
                                    )
                            }

                            AONetworkState.CELLULAR -> {
                                ((fragment as LinkRouter).viewModel() as AOBaseListViewModel)
                                    .showNetworkDialog(
                                        fragment.getString(R.string.ao_dialog_network_cellular),
                                        fragment.getString(R.string.ao_dialog_show_never),
                                        fragment.getString(R.string.ao_common_cancel),
                                        NetworkRetryCallback(fragment, adId, orientation)
                                    )
                            }

                            AONetworkState.WIFI -> {
                                ((fragment as LinkRouter).viewModel() as AOBaseListViewModel)
                                    .moveToAdVideoDetail(adId, orientation)
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
                return
            }
            7 -> {
                // toInt truncates, so a value of 2.9 becomes 2 seconds.
                val remainingSeconds = (value as Number).toInt()
                val fragment = (target as BaseVideoDetailFragment)
                // A null detail leaves the button as it was, and so does an ad marked
                // isNextParticipate or isDelayCompleted.
                val detail = ((fragment as BaseVideoDetailFragment).viewModel.value as AOVideoDetailViewModel).detailAd.value as AOAdDetail?
                if (detail != null && !detail.isNextParticipate && !detail.isDelayCompleted) {
                    val callToAction = detail.callToAction
                    // Completion wins over the countdown. A completed ad is disabled with the
                    // plain call to action. With 5 seconds left the button is disabled and shows
                    // ao_detail_video_remain_time_suffix formatted with 5 and the call to action.
                    // At 0 or below it is enabled with the plain text.
                    if (detail.isCompleted) {
                        (fragment as BaseVideoDetailFragment).setActionEnabled(false)
                        (fragment as BaseVideoDetailFragment).actionButton().setText(callToAction)
                    } else if (remainingSeconds > 0) {
                        (fragment as BaseVideoDetailFragment).setActionEnabled(false)
                        (fragment as BaseVideoDetailFragment).actionButton()
                            .setText(
                                (fragment as BaseVideoDetailFragment).getString(
                                    R.string.ao_detail_video_remain_time_suffix,
                                    remainingSeconds,
                                    callToAction
                                )
                            )
                    } else {
                        (fragment as BaseVideoDetailFragment).setActionEnabled(true)
                        (fragment as BaseVideoDetailFragment).actionButton().setText(callToAction)
                    }
                }
                return
            }
            else -> (target as StateSink).accept(value)
        }
    }
}
