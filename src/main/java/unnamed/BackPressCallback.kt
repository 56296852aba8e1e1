package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import emotion.onekm.define.GlobalVariable

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import emotion.onekm.MainTabActivity
import emotion.onekm.R
import emotion.onekm.SplashActivity
import emotion.onekm.model.alarm.AlarmApiManager
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubCommonListActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubMyListActivity
import emotion.onekm.ui.club.activity.ClubPoliceActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSearchActivity
import emotion.onekm.ui.common.CommonWebViewActivity
import emotion.onekm.ui.facetalk.FaceTalkActivity
import emotion.onekm.ui.login.AuthorizeActivity
import emotion.onekm.ui.login.AuthorizeSmsActivity
import emotion.onekm.ui.login.BlockUserActivity
import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment
import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity
import emotion.onekm.ui.setting.activity.DropReasonActivity
import emotion.onekm.ui.terms.AppTerms3rdPartActivity
import emotion.onekm.ui.terms.AppTermsActivity
import emotion.onekm.ui.store.activity.ItemTodayActivity
import emotion.onekm.ui.translate.AdditionalEmailActivity
import emotion.onekm.ui.translate.AdditionalPasswordActivity
import emotion.onekm.ui.translate.AdditionalSmsActivity
import emotion.onekm.ui.translate.ChangeIdActivity
import emotion.onekm.utils.AlarmCenterActivity
import emotion.onekm.utils.EvaluateActivity

/**
 * One callback serves many screens. `kind` picks the branch, and target must have the type that
 * branch casts to, or back press throws ClassCastException.
 */
class BackPressCallback : BackPressHandler {
    val kind: Byte
    val target: Any

    constructor(target: Any, kind: Byte) : super(true) {
        this.kind = kind
        this.target = target
    }

    // The flag is not read: this form always starts disabled.
    constructor(target: Any, kind: Byte, marker: Boolean) : super(false) {
        this.kind = kind
        this.target = target
    }

    private fun clearPending(){

    }

    override fun handleOnBackCancelled() {
        // Kind 8 ignores gesture start, progress and cancel, so its callback runs only on the
        // final press.
        when (kind.toInt()) {
            8 -> {}
            else -> super.handleOnBackCancelled()
        }
    }

    override fun handleOnBackProgressed(backEvent: BackGestureEvent) {
        when (kind.toInt()) {
            8 -> {}
            else -> super.handleOnBackProgressed(backEvent)
        }
    }

    override fun handleOnBackStarted(backEvent: BackGestureEvent) {
        when (kind.toInt()) {
            8 -> {}
            else -> super.handleOnBackStarted(backEvent)
        }
    }

    private fun onBackEventUpdated(event: BackGestureEvent){

    }

    private fun onBackEventBegan(event: BackGestureEvent){

    }

    override fun handleOnBackPressed() {

        when(kind.toInt()){
            // Once the email is checked, back only hides the keyboard and the screen stays open.
            0 -> {
                val t = target as AdditionalEmailActivity
                if(t.emailChecked){
                    KeyboardHelper.hide(t.activityContext)
                }
                else {
                    t.showExitDialog()
                }
            }
            1->{
                val t = target as AdditionalPasswordActivity
                if(t.passwordChecked){
                    KeyboardHelper.hide(t.activityContext)
                }else {
                    // backSignOut decides between asking through the exit dialog and leaving at
                    // once with the slide-out animation.
                    if (t.backSignOut) {
                        t.showExitDialog()
                    } else {
                        t.finish()
                        t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
                    }
                }
            }
            2->{
                val t = target as AdditionalSmsActivity
                t.handleBackPress()
            }
            3->{
                // The result is set before finish() so the caller receives it.
                val t = target as AlarmCenterActivity
                t.setResult(Activity.RESULT_OK)
                t.finish()
            }
            4->{
                val t = target as AppTerms3rdPartActivity
                t.setResult(Activity.RESULT_CANCELED)
                t.finish()
            }
            5->{
                val t = target as AppTermsActivity
                // The "anonymous" terms flow finishes every activity in the task, not just this
                // screen.
                if(t.termsType == "anonymous"){
                    t.finishAffinity()
                }
                else{
                    t.finish()
                }
            }
            6->{
                val t = target as AuthorizeActivity
                // Both fields lose focus before finishing.
                t.viewHolder.emailEditText.clearFocus()
                t.viewHolder.passwordEditText.clearFocus()
                t.finish()
            }
            7->{
                val t = target as AuthorizeSmsActivity
                // Sign-out and the warning happen only for these two parents. Only MainTabActivity
                // restarts at the splash screen. Every path finishes this screen.
                if(t.parentActivity != null && (t.parentActivity == "MainTabActivity" || t.parentActivity == "AuthorizeActivity")){
                    AuthorizeApiManager.signOut(t.baseContext)
                    Toast.makeText(t, t.getString(R.string.additional_number_warning), Toast.LENGTH_SHORT).show()
                    if(t.parentActivity == "MainTabActivity"){
                        val intent = Intent(t, SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        t.startActivity(intent)
                    }
                }
                t.finish()
            }
            // The handler lives in the binding's callback, invoked only on the completed press.
            8-> {
                val t = target as ControlBinding
                t.callback.invoke()
            }
            9->{
                val t = target as BlockUserActivity
                // Signs out, then clears down to a fresh splash screen before closing.
                AuthorizeApiManager.signOut(t.baseContext)
                val intent = Intent(t, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                t.startActivity(intent)
                t.finish()
            }
            10->{
                val t = target as BoardingSubsActivity
                // Checking isShowing keeps repeated presses from showing the dialog twice. This
                // branch never finishes the activity.
                if(!t.dialog.isShowing){
                    t.dialog.show()
                }
            }
            11->{
                val t = target as ChangeIdActivity
                    // While submitting, back only hides the keyboard. Otherwise it signs out and
                    // returns to the main tabs with a warning.
                    if(t.submitting){
                        KeyboardHelper.hide(t.activityContext)
                    }
                    else{
                        AuthorizeApiManager.signOut(t.baseContext)
                        val intent = Intent(t, MainTabActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        t.startActivity(intent)
                        Toast.makeText(t, t.getString(R.string.additional_info_warning), Toast.LENGTH_SHORT).show()
                        t.finish()
                        t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
                    }
                }
            12->{
                val t = target as ChatDetailActivity
                // The first press closes an open sticker or plus panel. Only a press with it hidden
                // leaves the chat.
                if(t.binding.detailEmoticons.visibility == View.VISIBLE){
                    t.binding.detailEmoticons.visibility = View.GONE
                }
                else {
                    t.finish()
                    t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
                    val loginState = GlobalVariable.gIsReceiveMessage

                    // The review prompt needs a logged-in user, reviews enabled, and checkIsReview
                    // to agree. It uses code 81 for club chats and 80 for other chats.
                    if (loginState && GlobalVariable.gIsSendMessage) {
                        if (AlarmApiManager.checkIsReview(t as Activity)) {
                            val evaluateCode: Int
                            if (t.isClubChat) {
                                evaluateCode = 81
                            } else {
                                evaluateCode = 80
                            }
                            val evaluateIntent = Intent(t, EvaluateActivity::class.java)
                            evaluateIntent.putExtra("evaluate_code", evaluateCode)
                            t.startActivity(evaluateIntent)
                        }
                    }
                }
            }
            13->{
                val t = target as ClubCommonListActivity
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
            }
            14->{
                val t = target as ClubDetailActivity
                t.finish()
                // The event is posted after finish() has been requested.
                EventNotifier.post(10026)
            }
            15->{
                val t = target as ClubMyListActivity
                t.setResult(Activity.RESULT_OK)
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
            }
            16->{
                val t = target as ClubPoliceActivity
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
                // The keyboard is hidden after finish() and the transition are requested.
                KeyboardHelper.hide(t.activityContext)
            }
            17->{
                val t = target as ClubSayReadActivity
                // The first press hides a visible overlay instead of leaving.
                if(t.binding.overlay.visibility == View.VISIBLE){
                    t.binding.overlay.visibility = View.GONE
                }
                else {
                    t.finish()
                    t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
                }
            }
            18->{
                val t = target as ClubSearchActivity
                    // The first press leaves search mode and hides the keyboard. The next press
                    // finishes.
                    if(t.searchActive){
                        KeyboardHelper.hide(t.activityContext)
                        t.searchActive = false
                    }
                    else {
                        t.finish()
                    }
                }
            19->{
                val t = target as CommonWebViewActivity
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
            }
            20->{
                val t = target as DropReasonActivity
                    // A pending drop keeps the screen open. Back only hides the keyboard and
                    // clears focus from the reason field.
                    if(t.dropPending){
                        KeyboardHelper.hide(t.activityContext)
                        t.etcReasonEditText.clearFocus()
                    }
                    else {
                        t.finish()
                    }
            }
            21->{
                val t = target as EmailVerificationFirstFragment
                t.showCancelDialog()
            }
            22->{
                val t = target as EmailVerificationSecondFragment
                val viewModel = t.viewModel
                // The view model goes back to INITIAL before navigating, so the verification state
                // is not kept.
                viewModel.state.update(null,VerifyEventType.INITIAL)
                val navController = NavLookup.find(t).controller
                // Navigates up only when popTo reports success. An empty back stack leaves
                // navigation unchanged.
                if (!navController.backStack.isEmpty()) {
                    var startDestinationId = navController.currentEntry().destination.route
                    if (navController.popTo(startDestinationId, true,false)) {
                        navController.navigateUp()
                    }
                }
            }
            23->{
                val t = target as EvaluateActivity
                t.submitReview("N")
            }
            24->{
                val t = target as FaceTalkActivity
                // With no "filter" fragment, the call hangs up, toggles the filter and returns
                // without finishing. Exceptions are reported and fall through to finish().
                try {
                    if((t.supportFragmentManager.C("filter") as FilterFragment?) == null) {
                        t.hangUp("success")
                        t.toggleFilterFragment()
                        return
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                t.finish()
            }
            25->{
                val t = target as FragmentManager
                t.x(true)
                if(t.h.isEnabled) {
                    t.P()
                } else {
                    t.g.b()

                }
            }
            26->{
                val t = target as ItemTodayActivity
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
            }
            27->{
                val t = target as MainTabActivity
                try {
                    // Finishes the whole task when no exit dialog exists. Any exception while
                    // showing it also finishes the task.
                    if(t.exitDialog == null) {
                        t.finishAffinity()
                    }
                    else{
                        t.exitDialog!!.show()
                    }
                } catch (e: Exception) {
                    t.finishAffinity()
                }
            }
            28->{
                val t = target as NavOwner
                val navController = t.controller
                // Same pop-then-navigate-up rule as kind 22, without a state reset.
                if (!navController.backStack.isEmpty()) {
                    var startDestinationId = navController.currentEntry().destination.route
                    if (navController.popTo(startDestinationId, true,false)) {
                        navController.navigateUp()
                    }
                }

            }
            else->{
                // Any other kind expects target to be a function, called with this callback.
                val t = target as (BackPressCallback) -> Any?
                t.invoke(this)
            }
        }

    }
}
