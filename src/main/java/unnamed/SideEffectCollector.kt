/*
 * Turns each emitted value into a UI action on one held target: a Compose snapshot list or one of
 * the two e-mail verification fragments. Each emit call casts the value and the target for its
 * kind, then tests the event against the RESEND_CODE and VERIFIED constants by equality and
 * against dialog event classes by type, acting on the first match and returning. Every dialog
 * built from an event shows that event's title and message with an OK positive text, and the
 * branches differ mainly in the confirm listener they attach. Beyond target and kind nothing is
 * stored, and each call reads the fragment's current activity, binding and view model.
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
 * Routes each emitted value by kind. The kind fixes both the value type and the target type, so a
 * mismatched pair throws ClassCastException at the first cast. The app builds kinds 2 and 3 (the
 * e-mail verification pages); kind 1 keeps a list of list actions. The kinds that nothing builds
 * are kept in SideEffectCollectorLibraryCopies.kt, out of the build, and throw
 * IllegalArgumentException here.
 */
class SideEffectCollector(val target: Any, val kind: Byte) : Emitter {
    /**
     * Nothing in this method suspends or switches thread, so the fragment transaction, dialogs and
     * toast all run on the caller's thread, which Android requires to be the main thread for these
     * calls.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // A ListAction feeds a SnapshotStateList, so each add or remove is recorded by the
            // snapshot system and composition that reads the list sees the change.
            1 -> {
                val event = (value as ListAction)
                val list = (target as SnapshotStateList<Any?>)
                // Additions store the event object itself, while removals pass event.item, so a
                // removal takes out only the first element equal to that item and does nothing
                // when none matches; any other ListAction falls to the empty else and leaves the
                // list unchanged.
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
            // First verification page: a sent code moves on to the code page, and dialog events
            // show a message whose confirm action, when one is set, is a VerifyDialogListener
            // bound to this fragment.
            2 -> {
                val event = (value as VerifyEvent)
                val fragment = (target as EmailVerificationFirstFragment)
                // RESEND_CODE is matched by equality with the event, not by type, so only that
                // exact value takes this branch.
                if (event == VerifyEventType.RESEND_CODE) {
                    // The code was sent: the code page takes this page's place in the screen's
                    // container, and back returns here.
                    try {
                        fragment.parentFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_activity_email_verification, EmailVerificationSecondFragment())
                            .addToBackStack(null).commit()
                    } catch (e: Exception) {
                        // A failing transaction, such as a commit after the fragment manager has
                        // saved its state, is only printed; the first page stays on screen and the
                        // method still returns.
                        e.printStackTrace()
                    }
                    return
                }
                // Each dialog branch reads event.info and shows nothing when it is null, yet still
                // returns, so no later branch runs for that event.
                if (event is ErrorDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached, and nothing here catches it, unlike the second page, which
                        // checks getActivity for null instead.
                        val dialog = MessageDialog(fragment.requireActivity())
                        dialog.title = dialogInfo.title
                        dialog.message = dialogInfo.message
                        dialog.negativeText = null
                        dialog.positiveText = fragment.getString(R.string.common_ok)
                        // The confirm listener gets this fragment and the number 1; the warning
                        // branch below passes 3, and what OK then does is left to
                        // VerifyDialogListener.
                        dialog.onConfirm = VerifyDialogListener(fragment, 1)
                        dialog.show()
                    }
                    return
                }
                if (event is DismissDialogEvent) {
                    // refreshTimer runs for every DismissDialogEvent before info is checked, so a
                    // dismiss event with null info still refreshes the timer; the cast repeats the
                    // one already made above.
                    val dialogInfo = event.info
                    (fragment as EmailVerificationFirstFragment).refreshTimer()
                    if (dialogInfo != null) {
                        val dialog = MessageDialog(fragment.requireActivity())
                        dialog.title = dialogInfo.title
                        dialog.message = dialogInfo.message
                        dialog.negativeText = null
                        dialog.positiveText = fragment.getString(R.string.common_ok)
                        // This dialog and the info dialog below set onConfirm to null, so no
                        // listener from this class runs on OK.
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
                // Any other VerifyEvent, VERIFIED included, is ignored on the first page.
                return
            }
            // Second verification page: besides the same dialog events it handles VERIFIED and
            // three more dialog classes, and every confirm listener here is a DialogClickListener2
            // built from a number, except the error and warning dialogs, which reuse
            // VerifyDialogListener with 1 and 3.
            3 -> {
                val event = (value as VerifyEvent)
                val fragment = (target as EmailVerificationSecondFragment)
                // A new code was sent: thirdView's text is cleared, then a dialog with fixed title
                // and message from string resources is shown rather than one taken from the event.
                if (event == VerifyEventType.RESEND_CODE) {
                    val binding = fragment.binding
                    // With a null binding the clear is skipped but the dialog is still shown; with
                    // a null activity only the dialog is skipped.
                    if (binding != null) {
                        ((binding.thirdView as EditText)).setText("")
                    }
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
                // Verification succeeded: the stored login info gets the view model's e-mail and
                // has its verification-required flag cleared, and it is saved before the toast and
                // finish so the change is written first.
                if (event == VerifyEventType.VERIFIED) {
                    val loadLoginInfo = AppPrefs.loadLoginInfo(fragment.getActivity())
                    loadLoginInfo.email = fragment.getViewModel().email
                    loadLoginInfo.isEmailVerificationRequired = false
                    AppPrefs.saveLoginInfo(fragment.getActivity(), loadLoginInfo)
                    Toast.makeText(fragment.getActivity(), R.string.id_email_verification_018, Toast.LENGTH_SHORT).show()
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        // finish closes the whole activity hosting both pages rather than popping
                        // this fragment.
                        activity.finish()
                    }
                    return
                }
                if (event is ErrorDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        // Unlike the first page, every dialog on this page checks getActivity for
                        // null and quietly shows nothing when the fragment is detached.
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val dialog = MessageDialog(activity)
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
                    // As on the first page the timer is refreshed before the info check, but here
                    // OK runs DialogClickListener2(20) instead of no listener.
                    val dialogInfo = event.info
                    (fragment as EmailVerificationSecondFragment).refreshTimer()
                    if (dialogInfo != null) {
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val dialog = MessageDialog(activity)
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
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val dialog = MessageDialog(activity)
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
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val dialog = MessageDialog(activity)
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
                // Retry, confirm and cancel dialog events are handled only on this page; the first
                // page ignores them.
                if (event is RetryDialogEvent) {
                    val dialogInfo = event.info
                    if (dialogInfo != null) {
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val dialog = MessageDialog(activity)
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
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val dialog = MessageDialog(activity)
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
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val dialog = MessageDialog(activity)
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
                // Any other VerifyEvent is ignored.
                return
            }
            else -> throw IllegalArgumentException("SideEffectCollector kind $kind is kept in SideEffectCollectorLibraryCopies.kt, out of the build")
        }
    }
}
