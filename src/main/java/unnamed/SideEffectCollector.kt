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
 * Routes each emitted value by kind. The kind fixes both the value type and the target type, so a
 * mismatched pair throws ClassCastException at the first cast. Unknown kinds forward the raw value
 * to the StateSink.
 */
class SideEffectCollector(val target: Any, val kind: Byte) : Emitter {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                (value as Unit)
                val model = (target as EmailFormModel)
                val state = model.stateHolder.current()
                // An idle state swallows the event. Any other state switches the display on.
                if (state is IdleState) {
                    return
                }
                model.updateState(show = true)
                return
            }
            1 -> {
                // Additions append the event object itself, but removals match on event.item.
                // Removal therefore depends on item equality, and an absent item leaves the list
                // unchanged. Unlisted event types are ignored.
                val event = (value as ListAction)
                val list = (target as SnapshotStateList<Any?>)
                when (event) {
                    is ItemAddedEvent -> list.add(event)
                    is ItemRemovedEvent -> list.remove(event.item)
                    is NoopListener -> list.add(event)
                    is ItemDeletedEvent -> list.remove(event.item)
                    is RowInsertedEvent -> list.add(event)
                    is RowRemovedEvent -> list.remove(event.item)
                    is RowClearedEvent -> list.remove(event.item)
                    else -> {}
                }
                return
            }
            2 -> {
                val event = (value as VerifyEvent)
                val fragment = (target as EmailVerificationFirstFragment)
                // The equality test on RESEND_CODE runs before the type checks, so that value
                // never reaches a dialog branch.
                if (event == VerifyEventType.RESEND_CODE) {
                    // The code was sent: the code page takes this page's place in the screen's
                    // container, and back returns here.
                    try {
                        fragment.parentFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_activity_email_verification, EmailVerificationSecondFragment())
                            .addToBackStack(null).commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
                if (event is ErrorDialogEvent) {
                    // A dialog event with null info shows nothing and is still consumed.
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        // requireActivity throws if the fragment is detached, unlike the
                        // getActivity checks used for kind 3.
                        val dialog = MessageDialog(fragment.requireActivity())
                        dialog.title = dialogInfo.title
                        dialog.message = dialogInfo.message
                        // A null negative text gives a single OK button. Every dialog in this
                        // class is built this way.
                        dialog.negativeText = null
                        dialog.positiveText = fragment.getString(R.string.common_ok)
                        // Only the error and warning dialogs get a button listener. The dismiss
                        // and info dialogs close without a callback.
                        dialog.onConfirm = VerifyDialogListener(fragment, 1)
                        dialog.show()
                    }
                    return
                }
                if (event is DismissDialogEvent) {
                    // The timer is refreshed even when info is null, and before any dialog
                    // appears.
                    val dialogInfo = event.info
                    (fragment as EmailVerificationFirstFragment).refreshTimer()
                    if (dialogInfo != null) {
                        val dialog = MessageDialog(fragment.requireActivity())
                        dialog.title = dialogInfo.title
                        dialog.message = dialogInfo.message
                        dialog.negativeText = null
                        dialog.positiveText = fragment.getString(R.string.common_ok)
                        dialog.onConfirm = null
                        dialog.show()
                    }
                    return
                }
                if (event is WarningDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val dialog = MessageDialog(fragment.requireActivity())
                        dialog.title = dialogInfo.title
                        dialog.message = dialogInfo.message
                        dialog.negativeText = null
                        dialog.positiveText = fragment.getString(R.string.common_ok)
                        dialog.onConfirm = VerifyDialogListener(fragment, 3)
                        dialog.show()
                    }
                    return
                }
                if (event is InfoDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val dialog = MessageDialog(fragment.requireActivity())
                        dialog.title = dialogInfo.title
                        dialog.message = dialogInfo.message
                        dialog.negativeText = null
                        dialog.positiveText = fragment.getString(R.string.common_ok)
                        dialog.onConfirm = null
                        dialog.show()
                    }
                    return
                }
                return
            }
            3 -> {
                val event = (value as VerifyEvent)
                val fragment = (target as EmailVerificationSecondFragment)
                if (event == VerifyEventType.RESEND_CODE) {
                    // The input is cleared only while the binding exists. The resend dialog below
                    // does not depend on that check.
                    val binding = fragment.binding
                    if (binding != null) {
                        ((binding.thirdView as EditText)).setText("")
                    }
                    // getActivity is null once the fragment is detached. The dialog is then
                    // skipped rather than thrown on.
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        val dialog = MessageDialog(activity)
                        dialog.title = fragment.getString(R.string.id_email_verification_009)
                        dialog.message = fragment.getString(R.string.id_email_verification_010)
                        dialog.negativeText = null
                        dialog.positiveText = fragment.getString(R.string.common_ok)
                        dialog.onConfirm = DialogClickListener2(25)
                        dialog.show()
                    }
                    return
                }
                if (event == VerifyEventType.VERIFIED) {
                    // The verified email and the cleared flag are saved before the activity
                    // finishes, so the next load of login info sees the verified state.
                    val loadLoginInfo = AppPrefs.loadLoginInfo(fragment.getActivity())
                    loadLoginInfo.email = fragment.getViewModel().email
                    loadLoginInfo.isEmailVerificationRequired = false
                    AppPrefs.saveLoginInfo(fragment.getActivity(), loadLoginInfo)
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.getActivity(), R.string.id_email_verification_018, 0).show()
                    val activity2 = fragment.getActivity()
                    if (activity2 != null) {
                        activity2.finish()
                    }
                    return
                }
                if (event is ErrorDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        // With null info, or with no activity attached, the error event is dropped
                        // without feedback.
                        val activity4 = fragment.getActivity()
                        if (activity4 != null) {
                            val dialog = MessageDialog(activity4)
                            dialog.title = dialogInfo.title
                            dialog.message = dialogInfo.message
                            dialog.negativeText = null
                            dialog.positiveText = fragment.getString(R.string.common_ok)
                            dialog.onConfirm = VerifyDialogListener(
                                fragment,
                                1
                            )
                            dialog.show()
                        }
                    }
                    return
                }
                if (event is DismissDialogEvent) {
                    // The timer refresh runs before the null checks, so it happens even when no
                    // dialog can be shown.
                    val dialogInfo = event.info
                    (fragment as EmailVerificationSecondFragment).refreshTimer()
                    if (dialogInfo != null) {
                        val activity5 = fragment.getActivity()
                        if (activity5 != null) {
                            val dialog = MessageDialog(activity5)
                            dialog.title = dialogInfo.title
                            dialog.message = dialogInfo.message
                            dialog.negativeText = null
                            dialog.positiveText = fragment.getString(R.string.common_ok)
                            dialog.onConfirm = DialogClickListener2(20)
                            dialog.show()
                        }
                    }
                    return
                }
                if (event is WarningDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val activity6 = fragment.getActivity()
                        if (activity6 != null) {
                            val dialog = MessageDialog(activity6)
                            dialog.title = dialogInfo.title
                            dialog.message = dialogInfo.message
                            dialog.negativeText = null
                            dialog.positiveText = fragment.getString(R.string.common_ok)
                            dialog.onConfirm = VerifyDialogListener(
                                fragment,
                                3
                            )
                            dialog.show()
                        }
                    }
                    return
                }
                if (event is InfoDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val activity7 = fragment.getActivity()
                        if (activity7 != null) {
                            val dialog = MessageDialog(activity7)
                            dialog.title = dialogInfo.title
                            dialog.message = dialogInfo.message
                            dialog.negativeText = null
                            dialog.positiveText = fragment.getString(R.string.common_ok)
                            dialog.onConfirm = DialogClickListener2(24)
                            dialog.show()
                        }
                    }
                    return
                }
                if (event is RetryDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val activity8 = fragment.getActivity()
                        if (activity8 != null) {
                            val dialog = MessageDialog(activity8)
                            dialog.title = dialogInfo.title
                            dialog.message = dialogInfo.message
                            dialog.negativeText = null
                            dialog.positiveText = fragment.getString(R.string.common_ok)
                            dialog.onConfirm = DialogClickListener2(21)
                            dialog.show()
                        }
                    }
                    return
                }
                if (event is ConfirmDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val activity9 = fragment.getActivity()
                        if (activity9 != null) {
                            val dialog = MessageDialog(activity9)
                            dialog.title = dialogInfo.title
                            dialog.message = dialogInfo.message
                            dialog.negativeText = null
                            dialog.positiveText = fragment.getString(R.string.common_ok)
                            dialog.onConfirm = DialogClickListener2(26)
                            dialog.show()
                        }
                    }
                    return
                }
                if (event is CancelDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val activity10 = fragment.getActivity()
                        if (activity10 != null) {
                            val dialog = MessageDialog(activity10)
                            dialog.title = dialogInfo.title
                            dialog.message = dialogInfo.message
                            dialog.negativeText = null
                            dialog.positiveText = fragment.getString(R.string.common_ok)
                            dialog.onConfirm = DialogClickListener2(23)
                            dialog.show()
                        }
                    }
                    return
                }
                return
            }
            4 -> {
                // Any Number is accepted and narrowed. For example, the Int 50 becomes 50.0f.
                val f = (value as Number).toFloat()
                ((target as ProgressHolder)).progress.setValue(f)
                return
            }
            5 -> {
                // The session is stored before either load call, so both calls run against the new
                // data.
                val data = (value as SessionData)
                (target as AdLoader).session = data
                // The pending flag is cleared before loadAd, so a deferred load fires once per
                // pending request. The id-based load below runs on every emission either way.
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
                        // The sheet is shown only while the fragment is added and not destroyed.
                        // Showing it through the child FragmentManager of a detached fragment
                        // would throw IllegalStateException.
                        if (fragment.isAdded && fragment.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            val listAction = ListActionFunction(fragment, 2)
                            val sortBottomSheet = SortBottomSheet()
                            sortBottomSheet.listener = listAction
                            val bundle = Bundle()
                            // The current selection travels under the key "selectedId".
                            bundle.putInt("selectedId", selectedSortOptionId)
                            sortBottomSheet.setArguments(bundle)
                            sortBottomSheet.show(fragment.getChildFragmentManager(), "SortBottomSheet")
                        }
                    }
                    AOListCommonEvent.OnFooterClick -> {
                        val layoutManager = fragment.recyclerView().getLayoutManager()
                        // GridLayoutManager extends LinearLayoutManager, so both branches call the
                        // same method. Any other layout manager yields -1, which takes the scroll
                        // path.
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
                        // Only a list already at the top is refreshed here. Otherwise
                        // pendingScroll is set before scrolling to position 0, and no refresh is
                        // triggered in this branch.
                        if (firstVisiblePosition == 0) {
                            (fragment as LinkRouter).pager().refresh(true, true, true)
                        } else {
                            fragment.pendingScroll = true
                            fragment.recyclerView().scrollToPosition(0)
                        }
                    }
                    AOListCommonEvent.ShowEmptyView -> {
                        (fragment as LinkRouter).scrollTarget().aoUpdateScrollFlag(0)
                        // 0 is View.VISIBLE. The scroll flag is changed together with the empty
                        // view's visibility.
                        fragment.emptyView().setVisibility(0)
                    }
                    AOListCommonEvent.HideEmptyView -> {
                        (fragment as LinkRouter).scrollTarget().aoUpdateScrollFlag(1)
                        // 8 is View.GONE, which also frees the empty view's layout space.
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
                        // With no network, an error dialog is shown. On cellular, a confirmation
                        // carrying adId and orientation is shown first. On Wi-Fi, the detail
                        // screen opens directly. Any other state does nothing.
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
                // Countdown tick. For example, 3 keeps the button disabled with the suffix text
                // built from 3 and callToAction. A value of 0 or below enables it with the plain
                // label.
                val remainingSeconds = (value as Number).toInt()
                val fragment = (target as BaseVideoDetailFragment)
                // A missing detail, or one flagged isNextParticipate or isDelayCompleted, leaves
                // the button untouched.
                val detail = ((fragment as BaseVideoDetailFragment).viewModel.value as AOVideoDetailViewModel).detailAd.value as AOAdDetail?
                if (detail != null && !detail.isNextParticipate && !detail.isDelayCompleted) {
                    val callToAction = detail.callToAction
                    // Completion takes priority over the countdown and keeps the button disabled.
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
