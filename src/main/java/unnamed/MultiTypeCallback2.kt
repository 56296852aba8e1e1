/*
 * One class implements many unrelated callback interfaces, and the byte `type` fixed at
 * construction picks which role an instance plays. `target` holds the object that role acts on,
 * such as an activity, a menu presenter, a latch, a sign-in store, a factory or a map of ad
 * layers. Each callback casts `target` to the class its role expects, and onResponse, onSuccess,
 * onFailure and onException also branch on `type` to choose what to do. The type-0 sign-in store
 * instance is shared through getInstance. Type 14 wraps a one-count latch that the success,
 * failure and cancel callbacks release. Type 25 fills a map that primaryAd, secondaryAd and
 * buildLayerList read.
 */
package unnamed

import emotion.onekm.define.GlobalVariable

import emotion.onekm.utils.ui.CommonUiControl
import emotion.onekm.utils.json.JsonCommonParseHandler
import emotion.onekm.utils.json.JsonParseHandler

import com.quavotor.onekm.OnekmApiListener
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils


import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.MenuItem

import emotion.onekm.MainTabActivity
import emotion.onekm.OnekmApplication
import emotion.onekm.R
import emotion.onekm.model.alarm.AlarmCountInfo
import emotion.onekm.model.chat.ChatCdnListener
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.model.profile.ProfileInfo
import emotion.onekm.model.say.SayWriteJsonHandler
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubMyListActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSayWriteActivity
import emotion.onekm.ui.club.activity.ClubSettingStaffActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.ui.login.AuthorizeActivity
import emotion.onekm.ui.login.AuthorizeSmsActivity
import emotion.onekm.ui.login.InputSmsCodeActivity
import emotion.onekm.utils.AlarmCenterActivity

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

import kotlin.concurrent.withLock

import org.json.JSONException

/**
 * Type codes handled here are 0 (sign-in store), 3 (alarm center), 5 (authorize), 8 (chat filter),
 * 10 to 13 (club screens), 14 (latch), 20 (SMS code), 21 (pointcut text), 22 (main tab), 25 (ad
 * layers) and 26 (result dispatcher). Any other code takes the default branch of each `when`.
 */
class MultiTypeCallback2 :
    MenuPresenter.Callback,
    OnekmApiListener<Any?>,
    ChatCdnListener,
    ChatListener2<Any?>,
    ResponseCallback,
    ApiCallback,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    FailureCallback,
    TransformFunction,
    BitmapMemoryCache,
    ChatMessageSink,
    SwipeRefreshLayout.OnRefreshListener {
    // Selects which callback role this instance plays.
    @JvmField
    val type: Byte

    /**
     * Its class depends on the role, and every method casts it to the class it needs, so a method
     * called on an instance of another role throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds the type-0 role, whose target is the SignInStore for the context.
     */
    constructor(context: Context) {
        type = 0
        val ai: SignInStore = SignInStore.getInstance(context)
        this.target = ai
        // The saved account is loaded into the store before any value is read back from it.
        ai.loadSavedAccount()
        val string: String? = ai.getFromStore("defaultGoogleSignInAccount")
        // A missing or empty default account name skips the options lookup; otherwise the options
        // key is built from "googleSignInOptions" plus that name.
        if (!TextUtils.isEmpty(string)) {
            val string2: String? = ai.getFromStore(SignInStore.storeKey("googleSignInOptions", string))
            if (string2 != null) {
                try {
                    GoogleSignInOptions.k(string2)
                } catch (e: JSONException) {
                    // Unparseable stored options are ignored.
                }
            }
        }
    }

    /**
     * Type 14 gets a latch with a count of one, and every other code gets a CompositeInfoFactory.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            14 -> {
                this.target = CountDownLatch(1)
            }
            else -> {
                // The factory is looked up by reflection, so a missing class or method, or a
                // result of the wrong class, lands in the catch and falls back to emptyFactory
                // instead of failing construction.
                val factory: SchemaInfoFactory? = try {
                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance")
                        .invoke(null) as SchemaInfoFactory?
                } catch (e: Exception) {
                    emptyFactory
                }
                // DefaultInfoFactory.instance sits first in the array, ahead of the reflected or
                // fallback factory.
                val factories = arrayOf<SchemaInfoFactory?>(DefaultInfoFactory.instance, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                this.target = composite
            }
        }
    }

    /**
     * Leaves target null, so a caller must assign the public `target` before calling any method
     * that casts it.
     */
    constructor(type: Byte, z: Boolean) {
        this.type = type
    }

    /**
     * Type 25 stores its PRIMARY and SECONDARY layers in a ConcurrentHashMap, so concurrent reads
     * through the getters below need no extra locking.
     */
    constructor(hb: ByteValueHolder, xe: InitCallback, descriptorKey: DescriptorKey) {
        type = 25
        val concurrentHashMap: ConcurrentHashMap<AdLayerKey, ChannelTracker> = ConcurrentHashMap<AdLayerKey, ChannelTracker>()
        this.target = concurrentHashMap
        // Both layers share this one reader over hb, together with the same callback and
        // descriptor key.
        val reader = HolderReader(hb)
        concurrentHashMap.put(
            AdLayerKey.PRIMARY,
            PrimaryAdLayer(reader, xe, descriptorKey)
        )
        concurrentHashMap.put(
            AdLayerKey.SECONDARY,
            SecondaryAdLayer(reader, xe, descriptorKey)
        )
    }

    /**
     * Generic form: stores o as the target for whatever role `type` names.
     */
    constructor(o: Any?, type: Byte) {
        this.type = type
        this.target = o
    }

    /**
     * Only a type-25 instance has a map target; the `!!` throws NullPointerException if the
     * PRIMARY entry is absent.
     */
    @Suppress("UNCHECKED_CAST")
    val primaryAd: ChannelTracker
        get() {
            return (this.target as ConcurrentHashMap<AdLayerKey, ChannelTracker>).get(AdLayerKey.PRIMARY)!!
        }

    @Suppress("UNCHECKED_CAST")
    val secondaryAd: ChannelTracker
        get() {
            return (this.target as ConcurrentHashMap<AdLayerKey, ChannelTracker>).get(AdLayerKey.SECONDARY)!!
        }

    private fun onServerError(code: Int, exc: Exception?) {
    }

    private fun onAuthError(code: Int, exc: Exception?) {
    }

    private fun onNetworkError(code: Int, exc: Exception?) {
    }

    private fun onIoError(code: Int, exc: Exception?) {
    }

    /**
     * Types 10 to 13, 22 and 26 drop the exception silently. Every other type forwards the code
     * and the exception to a MultiRoleHandler target.
     */
    override fun onException(code: Int, exc: Exception) {
        when (this.type.toInt()) {
            10, 11, 12, 13, 22, 26 -> {
            }
            else -> {
                (this.target as MultiRoleHandler).onException(code, exc)
            }
        }
    }

    private fun onTimeoutError(code: Int, exc: Exception?) {
    }

    private fun onParseError(code: Int, exc: Exception?) {
    }

    private fun onWarning(code: Int, msg: String?) {
    }

    private fun onInfo(code: Int, msg: String?) {
    }

    /**
     * Orders the layers for an entry action. App-close gives an empty list, app-open gives
     * [secondary, primary] and any other action gives [primary] alone.
     */
    fun buildLayerList(vj: AppEntryAction): ArrayList<ChannelTracker> {
        val arrayList: ArrayList<ChannelTracker> = ArrayList<ChannelTracker>()
        // Close is tested first, so an action that reports both close and open yields an empty
        // list.
        if (vj.isAppClose()) {
            return arrayList
        }
        var secondaryAd: ChannelTracker? = null
        if (vj.isAppOpen()) {
            secondaryAd = this.secondaryAd
        }
        if (secondaryAd != null) {
            arrayList.add(secondaryAd)
        }
        // The primary layer is always last whenever the list is not empty.
        arrayList.add(primaryAd)
        return arrayList
    }

    /**
     * Sorts the caller's list in place with the ItemComparator target and returns that same list.
     * Collections.sort is stable, so items the comparator calls equal keep their order. A
     * non-MutableList argument fails the cast.
     */
    override fun apply(t: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list: MutableList<Any?> = t as MutableList<Any?>
        Collections.sort(list, this.target as ItemComparator)
        return list
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * When a submenu closes, the root of its parent menu is closed with close(false) before the
     * presenter's callback, if one is set, is told about the close.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            (menu.parentMenu as MenuBuilder).rootMenu.close(false)
        }
        val listener: MenuPresenter.Callback? = (this.target as BaseMenuPresenter).callback
        if (listener != null) {
            listener.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    /**
     * Sends msg through ChatDetailActivity.sendMessage with the fixed first argument 5 and empty
     * strings for the last two arguments.
     */
    override fun callLarge(msg: String) {
        val chatDetailActivity: ChatDetailActivity = this.target as ChatDetailActivity
        chatDetailActivity.sendMessage(5, msg, "", "")
    }

    override fun callSmall(json: String) {
    }

    /**
     * Puts the bitmap into the WeakBitmapCache target, sized by BitmapSizes.allocationSize so the
     * cache can account for its memory.
     */
    override fun storeBitmap(key: MemoryCache.Key, bitmap: Bitmap, map: MutableMap<String, Any>?) {
        val memoryCache1Helper: WeakBitmapCache = this.target as WeakBitmapCache
        memoryCache1Helper.put(key, bitmap, map, BitmapSizes.allocationSize(bitmap))
    }

    override fun onCompleted() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the tag-12 task (TaskRunnable3) reloads ClubDetailActivity's club after 2000 ms.
        Handler().postDelayed(TaskRunnable3(this, 12), 2000L)
    }

    /**
     * Runs a UiMessageTask with tag 1 on PoliceActivity's UI thread, so onMessage may be called
     * from any thread.
     */
    override fun onMessage(s: String?) {
        (this.target as PoliceActivity).runOnUiThread(UiMessageTask(this, s, 1))
    }

    /** Type 9: pulling ClubDetailActivity's list down reloads the club, and with it its posts. */
    override fun onRefresh() {
        onCompleted()
    }

    /**
     * This role always returns null, so every lookup through it misses.
     */
    override fun lookupCache(key: MemoryCache.Key): MemoryCacheValue? {
        return null
    }

    /**
     * Resolves the value from three sources in order: the element's style spec, then the
     * TextColorKey lookup, then the ContentColorKey lookup. For example, a spec of 16 and a text
     * lookup that is absent or 16 both fall through to the content lookup.
     */
    val durationMillis: Long
        get() {
            val event: StyledElement = this.target as StyledElement
            val duration: Long = (event.style.spec as ColorSpec).value
            // 16 marks an unset value; fall back to the next source.
            if (duration != 16L) {
                return duration
            }
            val durationSec: LocalColorValue? = InstantAppChecker.lookup(event, TextColorKey.KEY) as LocalColorValue?
            if (durationSec != null) {
                val value: Long = durationSec.value
                if (value != 16L) {
                    return value
                }
            }
            // The last source is cast to non-null ColorData and is returned even if it is 16, so a
            // null lookup throws here.
            val durationMsec: ColorData = InstantAppChecker.lookup(event, ContentColorKey.KEY) as ColorData
            return durationMsec.value
        }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter: BaseMenuPresenter = this.target as BaseMenuPresenter
        // The presenter's own menu always yields false; any other menu must be a SubMenuBuilder
        // or the cast throws.
        if (menu !== HiddenFields.get(presenter, "mMenu")) {
            val forwardingRecipe: MenuItem? = (menu as SubMenuBuilder).item
            val listener: MenuPresenter.Callback? = presenter.callback
            if (listener != null) {
                return listener.onOpenSubMenu(menu)
            }
        }
        return false
    }

    /**
     * The latch is released on cancel, failure or type-14 success alike, so a thread waiting on it
     * is freed whatever the outcome.
     */
    override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }

    override fun onFailure(exc: Exception) {
        (this.target as CountDownLatch).countDown()
    }

    /**
     * Only closes the chat filter's loading dialog; unlike success, it neither clears the room
     * list nor reloads.
     */
    override fun onFailure(code: Int, exc: Exception?) {
        (this.target as ChatFilterDialog).loadingDialog.dismiss()
    }

    /**
     * Type 3 ignores failures, and so does any type other than 5 and 20.
     */
    override fun onFailure(code: Int, msg: String?) {
        when (this.type.toInt()) {
            3 -> {
            }
            5 -> {
                val authorizeActivity = this.target as AuthorizeActivity
                val dialog: Dialog? = authorizeActivity.progressDialog
                // Dismisses the progress dialog only when it exists and is showing.
                if (dialog != null && dialog.isShowing) {
                    authorizeActivity.progressDialog.dismiss()
                }
                // Code 2 opens SMS authorization with the pending token and email and a fixed SNS
                // type. Every other code is passed to onLoginFailed with msg.
                if (code == 2) {
                    val token: String? = authorizeActivity.snsToken
                    val email: String? = authorizeActivity.snsEmail
                    try {
                        val intent: Intent = Intent(authorizeActivity, AuthorizeSmsActivity::class.java)
                        intent.putExtra("ExtraSNSType", "Google+")
                        intent.putExtra("ExtraSNSToken", token)
                        intent.putExtra("ExtraSNSEmail", email)
                        intent.putExtra("isCustomEmail", false)
                        authorizeActivity.startActivity(intent)
                    } catch (e: Exception) {
                        // A failed launch is only logged, and the authorize screen stays open.
                        e.printStackTrace()
                    }
                } else {
                    authorizeActivity.onLoginFailed(code, msg)
                }
            }
            20 -> {
                val inputSmsCodeActivity = this.target as InputSmsCodeActivity
                inputSmsCodeActivity.hideProgress()
                // Hides progress, then shows msg in an alert titled with the app name and one OK
                // button.
                CommonUiControl.showErrorAlert(
                    inputSmsCodeActivity,
                    inputSmsCodeActivity.getString(R.string.app_name),
                    msg,
                    inputSmsCodeActivity.getString(R.string.common_ok)
                )
            }
        }
    }

    override fun onResponse(response: Any?) {
        when (this.type.toInt()) {
            10 -> {
                val body: String? = response as String?
                val clubMyListActivity: ClubMyListActivity? = this.target as ClubMyListActivity?
                try {
                    // A true result from parse leads to the handler's error alert. Exceptions from
                    // parsing or from the `!!` on a null target are only logged.
                    if (clubMyListActivity!!.clubListHandler.parse(body)) {
                        clubMyListActivity.clubListHandler.showErrorAlert(clubMyListActivity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            11 -> {
                val body: String? = response as String?
                val clubSayReadActivity: ClubSayReadActivity = this.target as ClubSayReadActivity
                val errorAlertable: JsonCommonParseHandler = JsonCommonParseHandler(null)
                // A fresh handler with no listener is used only to detect and show an error.
                if (errorAlertable.parse(body)) {
                    errorAlertable.showErrorAlert(clubSayReadActivity)
                }
                // Sets result 1 and finishes whether or not the parse reported an error.
                clubSayReadActivity.setResult(1)
                clubSayReadActivity.finish()
            }
            12 -> {
                val body: String? = response as String?
                val sayWriteJsonHandler: SayWriteJsonHandler = SayWriteJsonHandler(TaggedCallbackAdapter(this, 12))
                if (sayWriteJsonHandler.parse(body)) {
                    sayWriteJsonHandler.showErrorAlert(this.target as ClubSayWriteActivity?)
                }
            }
            13 -> {
                val body: String? = response as String?
                val clubSettingStaffActivity: ClubSettingStaffActivity? = this.target as ClubSettingStaffActivity?
                val errorAlertable: JsonCommonParseHandler = JsonCommonParseHandler(null)
                // Only a non-null body for which parse returns false closes the screen, with
                // result 0 and a right-exit slide. A null body or a true parse result shows the
                // alert instead.
                if (body != null && !errorAlertable.parse(body)) {
                    clubSettingStaffActivity!!.setResult(0)
                    clubSettingStaffActivity.finish()
                    clubSettingStaffActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right)
                } else {
                    errorAlertable.showErrorAlert(clubSettingStaffActivity)
                }
            }
            22 -> {
                // A null response counts as false.
                val bool: Boolean = (response as Boolean?) == true
                val mainTabActivity: MainTabActivity? = this.target as MainTabActivity?
                if (bool) {
                    // True shows the notification dialog, which has "next" and OK buttons, and
                    // returns, so the email check below is skipped.
                    val title: String = mainTabActivity!!.resources.getString(R.string.alert_1km_notification_title)
                    val message: String = mainTabActivity.resources.getString(R.string.id_20221014002)
                    val ok: String = mainTabActivity.resources.getString(R.string.common_ok)
                    val next: String = mainTabActivity.resources.getString(R.string.evaluate_popup_next)
                    val onekmKTAUse: MainTabDialogAction = MainTabDialogAction(mainTabActivity, 4)
                    val onpKTAListener: DismissAction = DismissAction(20)
                    val baseDialog: AlertDialogBuilder2 = AlertDialogBuilder2(mainTabActivity)
                    baseDialog.title = title
                    baseDialog.message = message
                    baseDialog.negativeText = next
                    baseDialog.positiveText = ok
                    baseDialog.negativeListener = onpKTAListener
                    baseDialog.positiveListener = onekmKTAUse
                    baseDialog.show()
                    return
                }
                // Without remote config, no email-verification prompt is considered.
                val ktaUse: FirebaseRemoteConfig? = OnekmApplication.getInstance().remoteConfig
                if (ktaUse != null) {
                    val loginInfo: LoginInfo = AppPrefs.loadLoginInfo(mainTabActivity)
                    // Prompts only a logged-in user whose profileUpgraded is 1 and who still needs
                    // email verification.
                    if (loginInfo.isLogin && loginInfo.profileUpgraded == 1 && loginInfo.isEmailVerificationRequired) {
                        val otherString: String? = AppPrefs.getOtherString(mainTabActivity, "email_verification_check_time")
                        // A missing, empty or non-numeric stored time becomes 0, which is treated
                        // as never checked.
                        val lastCheckTime: Long = if (otherString != null) {
                            try {
                                if (otherString.length != 0) {
                                    otherString.toLong()
                                } else {
                                    0L
                                }
                            } catch (e3: Exception) {
                                e3.printStackTrace()
                                0L
                            }
                        } else {
                            0L
                        }
                        // Shows at most one prompt per calendar day. A stored time of 0 skips the
                        // interval test and prompts at once.
                        if (!DateUtils.isToday(lastCheckTime)) {
                            if (lastCheckTime != 0L) {
                                // Next allowed time is midnight of the last check day plus the
                                // interval. Last check 15:00 on day D with interval 3 blocks the
                                // dialog until 00:00 on D+3.
                                val now: Calendar = Calendar.getInstance()
                                val nextAllowed: Calendar = Calendar.getInstance()
                                nextAllowed.setTimeInMillis(lastCheckTime)
                                nextAllowed.set(Calendar.HOUR_OF_DAY, 0)
                                nextAllowed.set(Calendar.MINUTE, 0)
                                nextAllowed.set(Calendar.SECOND, 0)
                                nextAllowed.set(Calendar.MILLISECOND, 0)
                                // The interval is read from remote config as a Long and truncated
                                // to Int days.
                                nextAllowed.add(Calendar.DAY_OF_MONTH, ktaUse.getLong("email_verification_interval_days").toInt())
                                if (now.before(nextAllowed)) {
                                    return
                                }
                            }
                            // The check time is saved before the dialog shows, so the next prompt
                            // is throttled even if this one is dismissed.
                            AppPrefs.putOtherString(mainTabActivity, "email_verification_check_time", System.currentTimeMillis().toString())
                            val go2AlarmCenter: String = mainTabActivity!!.getString(R.string.id_email_verification_006)
                            val email_verification_message: String = mainTabActivity.getString(R.string.id_email_verification_007)
                            val ok: String = mainTabActivity.getString(R.string.common_ok)
                            val go2profile: MainTabDialogAction = MainTabDialogAction(mainTabActivity, 1)
                            val needEmailVerification: AlertDialogBuilder2 = AlertDialogBuilder2(mainTabActivity)
                            needEmailVerification.title = go2AlarmCenter
                            needEmailVerification.message = email_verification_message
                            // Has no negative button; OK runs MainTabDialogAction with tag 1.
                            needEmailVerification.negativeText = null
                            needEmailVerification.positiveText = ok
                            needEmailVerification.positiveListener = go2profile
                            needEmailVerification.show()
                        }
                    }
                }
            }
            // Type 26 passes the raw string unchanged to a ResultDispatcher target.
            26 -> {
                (this.target as ResultDispatcher).onResponse(response as String?)
            }
            else -> {
                // Other types parse the string with a fresh JsonParseHandler, then call
                // onResponse(true) on the MultiRoleHandler target.
                val staffModify: JsonParseHandler = JsonParseHandler()
                staffModify.parseObject(response as String?)
                (this.target as MultiRoleHandler).onResponse(true)
            }
        }
    }

    override fun onSuccess(t: Any?) {
        when (this.type.toInt()) {
            3 -> {
                val alarmCountInfo: AlarmCountInfo = t as AlarmCountInfo
                val alarmCenterActivity: AlarmCenterActivity = this.target as AlarmCenterActivity
                // pageIndex takes the unread count. A count of 0 gives the all-read button its
                // disabled background and gray text, and any other count gives it the enabled
                // look.
                alarmCenterActivity.pageIndex = alarmCountInfo.unreadAlarmCount
                if (alarmCenterActivity.pageIndex == 0) {
                    alarmCenterActivity.allReadTextView.setBackgroundResource(R.drawable.btn_alarm_all_read_disable)
                    alarmCenterActivity.allReadTextView.setTextColor(alarmCenterActivity.context.getColor(R.color.gray_line_btn))
                    return
                }
                alarmCenterActivity.allReadTextView.setBackgroundResource(R.drawable.btn_alarm_all_read)
                alarmCenterActivity.allReadTextView.setTextColor(alarmCenterActivity.context.getColor(R.color.color_9976ff))
            }
            // Dismisses a showing progress dialog before handing the LoginInfo, possibly null, to
            // onLoginSuccess.
            5 -> {
                val loginInfo: LoginInfo? = t as LoginInfo?
                val authorizeActivity: AuthorizeActivity = this.target as AuthorizeActivity
                val dialog: Dialog? = authorizeActivity.progressDialog
                if (dialog != null && dialog.isShowing) {
                    authorizeActivity.progressDialog.dismiss()
                }
                authorizeActivity.onLoginSuccess(loginInfo)
            }
            8 -> {
                val chatFilterDialog: ChatFilterDialog = this.target as ChatFilterDialog
                chatFilterDialog.loadingDialog.dismiss()
                // The global chat room list is emptied first, so a reload triggered by the
                // listener starts from no rooms. Without a listener, nothing reloads.
                GlobalVariable.gChatRoomList.clear()
                val profileReloadListener: ReloadListener? = chatFilterDialog.reloadListener
                profileReloadListener?.onReload()
            }
            14 -> {
                (this.target as CountDownLatch).countDown()
            }
            // Hides progress, then completes sign-up with the returned LoginInfo.
            20 -> {
                val loginInfo: LoginInfo? = t as LoginInfo?
                val inputSmsCodeActivity: InputSmsCodeActivity = this.target as InputSmsCodeActivity
                inputSmsCodeActivity.hideProgress()
                inputSmsCodeActivity.onSignUpSuccess(loginInfo)
            }
            else -> {
                // Every other type expects t to be ProfileInfo and the target to be a
                // MyProfileViewModel.
                val profileInfo: ProfileInfo? = t as ProfileInfo?
                val myProfileViewModel: MyProfileViewModel = this.target as MyProfileViewModel
                myProfileViewModel.updateProfile(profileInfo)
            }
        }
    }

    override fun toString(): String {
        return when (this.type.toInt()) {
            21 -> {
                // Type 21 renders as execution(signature): for example,
                // "method-execution".substring(7) is "execution", to which "(", the pointcut's
                // signature text and ")" are appended.
                StringBuffer("method-execution".substring(7)).append("(").append((target as PointcutInfo).signatureText()).append(")").toString()
            }
            else -> super.toString()
        }
    }

    @Synchronized
    fun clearPreferences() {
        val preferenceCompat: SignInStore = this.target as SignInStore
        preferenceCompat.lock.withLock {
            preferenceCompat.prefs.edit().clear().apply()
        }
    }

    companion object {
        /**
         * Holds the type-0 instance that getInstance creates; as a public var, it can also be
         * reassigned elsewhere.
         */
        @JvmField
        var instance: MultiTypeCallback2? = null

        /**
         * Fallback factory used when the reflective lookup in the type constructor fails.
         */
        @JvmField
        val emptyFactory: DefaultInfoFactory = DefaultInfoFactory(1)

        /**
         * Builds the type-0 instance once under the class lock, from the application context so
         * that no activity is held. Later calls return that same instance whatever context they
         * pass.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiTypeCallback2 {
            synchronized(MultiTypeCallback2::class.java) {
                val applicationContext: Context = context.applicationContext
                synchronized(MultiTypeCallback2::class.java) {
                    var e: MultiTypeCallback2? = instance
                    if (e == null) {
                        e = MultiTypeCallback2(applicationContext)
                        instance = e
                    }
                    return e
                }
            }
        }
    }
}
