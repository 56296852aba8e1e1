/*
 * Routes a back press, and the predictive-back gesture calls before it, to behaviour picked by a
 * numeric kind together with the target object. handleOnBackPressed first offers the press to
 * handleScreenBack, which needs both a kind and a matching screen class. Only when that returns
 * false does the kind-indexed switch run, casting target to the type that kind expects. Kind 8
 * ignores the gesture calls and, on press, runs a ControlBinding callback. Kinds the switch does
 * not list treat target as a function that takes this callback.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import emotion.onekm.define.GlobalVariable

import androidx.activity.BackEventCompat
import androidx.activity.PredictiveBackCallback
import emotion.onekm.ui.profile.activity.ProfileEditActivity
import emotion.onekm.ui.profile.activity.ProfileLargeImageActivity
import emotion.onekm.ui.profile.activity.UserProfileActivity
import emotion.onekm.ui.say.activity.SayReadActivity
import emotion.onekm.ui.say.activity.SayVideoTrimActivity
import emotion.onekm.ui.say.activity.UserSayListActivity
import emotion.onekm.ui.setting.activity.SettingAccountActivity
import emotion.onekm.ui.setting.activity.SettingSearchActivity
import emotion.onekm.ui.setting.activity.SettingVersionMenuActivity
import emotion.onekm.ui.shop.ShopMainTabActivity
import emotion.onekm.ui.tenor.TenorGifActivity
import emotion.onekm.utils.ui.CommonUiControl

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
import emotion.onekm.ui.facetalk.fragment.FaceTalkFilterFragment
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

class BackPressCallback : PredictiveBackCallback {
    /**
     * Chooses the branch, and the same number can mean different screens. Kind 3 with a
     * SayVideoTrimActivity shows a dialog in handleScreenBack, while kind 3 with an
     * AlarmCenterActivity finishes with RESULT_OK in the switch.
     */
    val kind: Byte
    /**
     * The object the chosen branch acts on. The switch casts it with an unchecked as, so a kind
     * paired with the wrong type throws ClassCastException when back is pressed, not at
     * construction.
     */
    val target: Any

    // The screen, for the branches of handleScreenBack and for DialogCallback.
    @JvmField
    val host: HostActivity?

    constructor(target: Any, kind: Byte) : super(true) {
        // super(true) creates the callback enabled, so it takes presses as soon as it is added to
        // a back dispatcher.
        this.kind = kind
        this.target = target
        // as? yields null instead of throwing, so host is null for targets such as fragments or a
        // FragmentManager.
        this.host = target as? HostActivity
    }

    // The flag is not read: this form always starts disabled.
    constructor(target: Any, kind: Byte, marker: Boolean) : super(false) {
        // super(false) creates the callback disabled, so the dispatcher skips it until isEnabled
        // is set to true.
        this.kind = kind
        this.target = target
        this.host = target as? HostActivity
    }

    private fun clearPending(){

    }

    override fun handleOnBackCancelled() {
        // For kind 8 the gesture-cancel call is swallowed, so PredictiveBackCallback's default
        // does not run. Every other kind keeps the default.
        when (kind.toInt()) {
            8 -> {}
            else -> super.handleOnBackCancelled()
        }
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        // As with cancel, kind 8 drops progress events and other kinds pass them to the
        // superclass.
        when (kind.toInt()) {
            8 -> {}
            else -> super.handleOnBackProgressed(backEvent)
        }
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        // Kind 8 also drops the gesture start, so for that kind only handleOnBackPressed does
        // anything.
        when (kind.toInt()) {
            8 -> {}
            else -> super.handleOnBackStarted(backEvent)
        }
    }

    private fun onBackEventUpdated(event: BackEventCompat){

    }

    private fun onBackEventBegan(event: BackEventCompat){

    }

    /**
     * handleScreenBack must run first. A WebBridge2 target therefore always gets handleBack
     * whatever its kind, and kinds 0 to 10 on the matching screen classes never reach the switch
     * below.
     */
    override fun handleOnBackPressed() {
        if (handleScreenBack()) {
            return
        }

        // Kinds from 29 up, negative kinds and 8 without a ControlBinding all follow their cast
        // below. The else branch expects a function.
        when(kind.toInt()){
            0 -> {
                val t = target as AdditionalEmailActivity
                // After the email check passes, a press only hides the keyboard and the screen
                // stays. Before it passes, the exit dialog decides what happens.
                if(t.emailChecked){
                    CommonUiControl.hideKeyboard(t.currentActivity)
                }
                else {
                    t.showExitDialog()
                }
            }
            1->{
                val t = target as AdditionalPasswordActivity
                // passwordChecked works the same way as emailChecked in kind 0. When it is false,
                // backSignOut picks between the exit dialog and closing at once.
                if(t.passwordChecked){
                    CommonUiControl.hideKeyboard(t.currentActivity)
                }else {
                    if (t.backSignOut) {
                        t.showExitDialog()
                    } else {
                        t.finish()
                        // overridePendingTransition is called right after finish(), so this pair
                        // of animations applies to this close. The same pair follows finish() in
                        // many branches below.
                        t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
                    }
                }
            }
            2->{
                val t = target as AdditionalSmsActivity
                t.showExitDialog()
            }
            3->{
                val t = target as AlarmCenterActivity
                // A plain back still reports RESULT_OK, so the caller's result handler runs even
                // when nothing was done on this screen.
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
                // Only the "anonymous" terms type uses finishAffinity, which also closes the
                // activities below this one in the task. Any other type closes just this screen.
                if(t.termsType == "anonymous"){
                    t.finishAffinity()
                }
                else{
                    t.finish()
                }
            }
            6->{
                val t = target as AuthorizeActivity
                t.binding.idEditText.clearFocus()
                t.binding.passwordEditText.clearFocus()
                t.finish()
            }
            7->{
                val t = target as AuthorizeSmsActivity
                // The screen finishes whatever the caller was. Only callers named MainTabActivity
                // or AuthorizeActivity cause a sign-out and a warning toast, and only a
                // MainTabActivity caller also restarts at SplashActivity.
                if(t.parentActivity != null && (t.parentActivity == "MainTabActivity" || t.parentActivity == "AuthorizeActivity")){
                    AuthorizeApiManager.signOut(t.baseContext)
                    Toast.makeText(t, t.getString(R.string.additional_number_warning), Toast.LENGTH_SHORT).show()
                    if(t.parentActivity == "MainTabActivity"){
                        val intent = Intent(t, SplashActivity::class.java)
                        // CLEAR_TOP removes the activities above an existing SplashActivity in the
                        // task instead of stacking a new one on top.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        t.startActivity(intent)
                    }
                }
                t.finish()
            }
            8-> {
                val t = target as ControlBinding
                // The whole behaviour of kind 8 is whatever the ControlBinding callback does. The
                // press is always counted as handled.
                t.callback.invoke()
            }
            9->{
                val t = target as BlockUserActivity
                // A blocked user is always signed out and sent to SplashActivity, so back never
                // returns into the app from this screen.
                AuthorizeApiManager.signOut(t.baseContext)
                val intent = Intent(t, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                t.startActivity(intent)
                t.finish()
            }
            10->{
                val t = target as BoardingSubsActivity
                // The isShowing check stops repeated presses from showing the dialog again. The
                // press never closes the screen itself.
                if(!t.dialog.isShowing){
                    t.dialog.show()
                }
            }
            11->{
                val t = target as ChangeIdActivity
                    // While submitting, a press only hides the keyboard. Otherwise the user is
                    // signed out, sent to MainTabActivity with CLEAR_TOP, warned and this screen
                    // closes.
                    if(t.submitting){
                        CommonUiControl.hideKeyboard(t.currentActivity)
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

                    // The review prompt needs both global flags set and checkIsReview to return
                    // true for this activity. For example, a club chat with all three true starts
                    // EvaluateActivity with evaluate_code 81, and a plain chat gets 80.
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
                ErrorReporter2.post(10026)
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
                CommonUiControl.hideKeyboard(t.currentActivity)
            }
            17->{
                val t = target as ClubSayReadActivity
                // The first press hides a visible overlay (the sticker popup) instead of leaving.
                if(t.binding.llTalk.root.visibility == View.VISIBLE){
                    t.binding.llTalk.root.visibility = View.GONE
                }
                else {
                    t.finish()
                    t.overridePendingTransition(R.anim.slide_xdelta_stop,R.anim.slide_exit_right)
                }
            }
            18->{
                val t = target as ClubSearchActivity
                    // The first press in search mode ends the search and hides the keyboard. Only
                    // a press with searchActive false closes the screen.
                    if(t.searchActive){
                        CommonUiControl.hideKeyboard(t.currentActivity)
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
                    // While a drop is pending, a press only hides the keyboard and takes focus off
                    // the reason field. The screen stays open.
                    if(t.dropPending){
                        CommonUiControl.hideKeyboard(t.currentActivity)
                        t.etcReasonEditText.clearFocus()
                    }
                    else {
                        t.finish()
                    }
            }
            21->{
                val t = target as EmailVerificationFirstFragment
                // The first email-verification step leaves every decision about leaving to its
                // cancel dialog.
                t.showCancelDialog()
            }
            22->{
                val t = target as EmailVerificationSecondFragment
                val viewModel = t.getViewModel()
                // The state is reset to INITIAL before the back-stack check, so the reset happens
                // even when nothing is popped.
                viewModel.state.value = VerifyEventType.INITIAL
                val navController = NavLookup.find(t).controller
                // With a non-empty back stack, popTo is called with the current entry's own route.
                // navigateUp runs only when popTo returns true. With an empty stack nothing moves.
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
                try {
                    // With no fragment tagged "filter", the call is hung up with "success", the
                    // filter fragment is toggled and the screen stays. If a filter fragment
                    // exists, or any step throws (the error is recorded to Crashlytics), the
                    // activity finishes.
                    if((t.supportFragmentManager.findFragmentByTag("filter") as FaceTalkFilterFragment?) == null) {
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
                // The manager pops its own back stack; with none, the press is not its own.
                t.executePendingTransactions()
                if (t.backStackEntryCount > 0) {
                    t.popBackStackImmediate()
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
                    // With no exit dialog the app closes at once, and with one the dialog is
                    // shown. If showing it throws, the app closes anyway, so the press always
                    // either prompts or exits.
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
                // This branch does the same popTo and navigateUp as kind 22, without the view
                // model reset.
                val t = target as NavOwner
                val navController = t.controller
                if (!navController.backStack.isEmpty()) {
                    var startDestinationId = navController.currentEntry().destination.route
                    if (navController.popTo(startDestinationId, true,false)) {
                        navController.navigateUp()
                    }
                }

            }
            else->{
                // The unchecked cast expects a function that takes this callback. Its return value
                // is ignored.
                val t = target as (BackPressCallback) -> Any?
                t.invoke(this)
            }
        }

    }

    /**
     * The screens whose kinds count from 0 on their own (ProfileEditActivity 0 to
     * UserSayListActivity 10, and a WebBridge2 of any kind): the screen's class and the kind pick
     * the branch together. Returns false when the target is none of them.
     */
    private fun handleScreenBack(): Boolean {
        val t = target
        // Each branch needs both the kind and the class, so kind 2 with a SayReadActivity is
        // handled here, but kind 2 with an AdditionalSmsActivity falls through to false and
        // reaches switch case 2. WebBridge2 matches any kind, but only after the ten specific
        // pairs fail.
        when {
            kind.toInt() == 0 && t is ProfileEditActivity -> { t.setResult(Activity.RESULT_OK); t.finish() }
            kind.toInt() == 1 && t is ProfileLargeImageActivity -> { t.setResult(Activity.RESULT_OK); t.finish() }
            kind.toInt() == 2 && t is SayReadActivity -> {
                // A visible overlay is hidden first; otherwise the screen closes.
                // The overlay is the sticker popup of the comment input.
                val overlay = t.binding.llTalk
                if (overlay.root.visibility == View.VISIBLE) {
                    overlay.root.visibility = View.GONE
                } else {
                    t.finish()
                }
            }
            kind.toInt() == 3 && t is SayVideoTrimActivity -> {
                // Back never closes the trim screen directly. It asks first, and the OK action
                // goes to DialogCallback together with this callback, which gives that action
                // access to host.
                val dialog = AlertDialogBuilder2(t)
                dialog.title = t.getString(R.string.id_20210531015)
                dialog.message = t.getString(R.string.id_20210531018)
                dialog.negativeText = t.getString(android.R.string.cancel)
                dialog.positiveText = t.getString(android.R.string.ok)
                // Cancel only closes the dialog.
                dialog.positiveListener = DialogCallback(this, 27.toByte())
                dialog.show()
            }
            kind.toInt() == 4 && t is SettingAccountActivity -> {
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right)
            }
            // prepareFinish runs before finish(), while the screen is still open.
            kind.toInt() == 5 && t is SettingSearchActivity -> { t.prepareFinish(); t.finish() }
            kind.toInt() == 6 && t is SettingVersionMenuActivity -> {
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right)
            }
            kind.toInt() == 7 && t is ShopMainTabActivity -> { t.setResult(Activity.RESULT_OK); t.finish() }
            kind.toInt() == 8 && t is TenorGifActivity -> {
                // The first press while searching hides the keyboard and clears isSearching. The
                // next press closes the picker.
                if (t.isSearching) {
                    CommonUiControl.hideKeyboard(t)
                    t.isSearching = false
                } else {
                    t.finish()
                }
            }
            kind.toInt() == 9 && t is UserProfileActivity -> {
                t.finish()
                t.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right)
            }
            kind.toInt() == 10 && t is UserSayListActivity -> { t.setResult(Activity.RESULT_OK); t.finish() }
            // The press counts as handled whatever WebBridge2.handleBack does.
            t is WebBridge2 -> t.handleBack()
            else -> return false
        }
        // Every matched branch returns true, including those that only hide an overlay or show a
        // dialog, so the switch in handleOnBackPressed is skipped for them.
        return true
    }
}
