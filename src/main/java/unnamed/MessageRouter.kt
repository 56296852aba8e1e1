/*
 * Routes Android Message objects to one screen or dialog, chosen once by the constructor that sets
 * kind and target. Each screen is held only through a WeakReference, so a queued message never
 * keeps it alive, and each screen branch returns quietly if the screen has been collected.
 * handleMessage first switches on kind and then on message.what, and reads message.obj as that
 * code's payload: a count, a title, a MoveTabObject, a listener or a dialog. Most branches call
 * straight into the target's own members, so that work runs on the thread of the handler's looper.
 */
package unnamed

import emotion.onekm.define.MoveTabObject

import emotion.onekm.define.GlobalVariable

import emotion.onekm.define.DefineUrlPath
import emotion.onekm.utils.ui.CommonUiControl

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageButton

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.malinskiy.superrecyclerview.SuperRecyclerView
import com.velmeren.chat.ChatRoom

import emotion.onekm.MainTabActivity
import emotion.onekm.model.club.ClubApiManager
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity
import emotion.onekm.ui.say.activity.UserSayListActivity
import emotion.onekm.ui.shop.ShopMainTabActivity
import emotion.onekm.utils.AlarmCenterActivity

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

class MessageRouter : Handler {
    // kind 값에 따라 어떤 대상(화면)의 메시지를 처리할지 구분한다 (1은 대화상자 버튼 처리)
    val kind: Byte

    /**
     * Null until a constructor sets it, and the no-argument constructor leaves it null.
     */
    var target: WeakReference<Any?>? = null

    /**
     * Uses the no-argument Handler constructor, which binds to Looper.myLooper() of the calling
     * thread and throws if that thread has no looper.
     */
    constructor(activity: AlarmCenterActivity?) : super() {
        kind = 0
        target = WeakReference(activity)
    }

    /**
     * Used for dialog messages, where kind 1 reads a listener or a dialog from message.obj.
     */
    constructor() : super() {
        kind = 1
    }

    constructor(activity: ClubInviteSelectActivity?) : super() {
        kind = 4
        target = WeakReference(activity)
    }

    /**
     * For kind 3, code 10030 later casts this fragment's activity to ClubInviteSelectActivity.
     */
    constructor(tw: InviteListFragment?) : super() {
        kind = 3
        target = WeakReference(tw)
    }

    constructor(activity: UserSayListActivity?) : super() {
        kind = 10
        target = WeakReference(activity)
    }

    /**
     * Unlike the other constructors, this one binds to the main looper, so MainTabActivity
     * messages run on the UI thread even if the router is built on another thread.
     */
    constructor(activity: MainTabActivity?) : super(
        Looper.getMainLooper()
    ) {
        kind = 6
        target = WeakReference(activity)
    }

    override fun handleMessage(message: Message) {
        // kind is a val set only by the constructors, so each router instance only ever runs one
        // of these branches. Kind 10 falls to the else branch.
        when (kind.toInt()) {
            0 -> {
                // The nullable cast turns a collected activity into null, and the message is then
                // dropped.
                val activity = target!!.get() as AlarmCenterActivity?
                if (activity == null) return
                when (message.what) {
                    // Any what other than 10027 is ignored.
                    10027 -> activity.finish()
                    else -> {}
                }
            }

            // The values -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL. The listener in message.obj receives the button value as its which
            // argument.
            1 -> when (message.what) {
                -3, -2, -1 -> (message.obj as DialogInterface.OnClickListener).onClick(
                    target!!.get() as DialogInterface?, message.what
                )

                // Here message.obj is the dialog itself rather than a listener, and it is
                // dismissed.
                1 -> (message.obj as DialogInterface).dismiss()
            }

            3 -> {
                val f = target!!.get() as InviteListFragment?
                if (f == null) return
                when (message.what) {
                    10030 -> {
                        // The selection, invited and recent sets are emptied and the count view
                        // updated before the reload, so both start from an empty selection. If the
                        // fragment has no activity, only the reload runs.
                        val act = f.getActivity() as ClubInviteSelectActivity?
                        if (act != null) {
                            act.selectedUsers.clear()
                            act.invitedUsers.clear()
                            act.recentUsers.clear()
                            act.updateCountView()
                        }
                        f.loadInvites(true)
                        f.updateDistanceText()
                    }

                    // Scrolls the inner RecyclerView of the SuperRecyclerView, and does nothing if
                    // the list view is null.
                    10031 -> {
                        val sl = f.recyclerView
                        if (sl != null) sl.recyclerView.scrollToPosition(0)
                    }

                    // Reloads without the selection reset that 10030 does.
                    10032 -> f.loadInvites(true)
                    else -> {}
                }
            }

            4 -> {
                val activity = target!!.get() as ClubInviteSelectActivity?
                if (activity == null) return
                when (message.what) {
                    // Other codes are ignored.
                    10034 -> activity.finish()
                    else -> {}
                }
            }

            6 -> {
                val activity = target!!.get() as MainTabActivity?
                if (activity == null) return
                val what = message.what
                when (what) {
                    // The prompt runs in the activity's lifecycle scope, so it stops with the screen.
                    10001 -> activity.lifecycleScope.launch {
                        // The launched coroutine's own scope, this, is handed to the prompt's
                        // invoke.
                        PhoneVerificationPrompt(activity, activity).invoke(this)
                    }

                    10002 -> {
                        // message.obj must be an Int for this cast. For example, 42 shows "42" and
                        // 12000 shows "9999+", while a count of 0 or a logged-out user hides the
                        // badge.
                        val count = message.obj as Int
                        if (count != 0 && AppPrefs.loadLoginInfo(activity).isLogin) {
                            activity.binding.chatCountTextView.setVisibility(View.VISIBLE)
                            activity.binding.chatCountTextView.setText(
                                if (count > 9999) "9999+" else count.toString()
                            )
                        } else {
                            activity.binding.chatCountTextView.setVisibility(View.GONE)
                        }
                    }

                    10003 -> {
                        // A payload that is not a String yields null, and the stored title is then
                        // left unchanged.
                        val title = if (message.obj is String) message.obj as String else null
                        if (title != null) {
                            // Saving the title under "sub_tab_title" lets code 10026 restore the
                            // same title from preferences later.
                            AppPrefs.putOtherString(activity, "sub_tab_title", title)
                            activity.setSubTabTitle(title)
                        }
                    }

                    // The cast requires floatButton to be an ImageButton at run time.
                    10004 -> (activity.binding.floatButton as ImageButton).setVisibility(View.GONE)
                    // 10019 and 10021 are the codes handled by the photo list and say list
                    // branches. Which one is reported depends on GlobalVariable.sMainFragmentIndex, and other states
                    // report nothing.
                    10017 -> when (GlobalVariable.sMainFragmentIndex) {
                        0 -> ErrorReporter2.reportEvent(10019)
                        1 -> ErrorReporter2.reportEvent(10021)
                    }

                    // Reads back the title that code 10003 last saved.
                    10026 -> activity.setSubTabTitle(
                        AppPrefs.getOtherString(
                            activity,
                            "sub_tab_title"
                        )
                    )

                    // Payloads that are not a MoveTabObject are ignored. The tab scroll runs at
                    // once, while the sub tab and contents moves are delayed.
                    10010 -> if (message.obj is MoveTabObject) {
                        val route = message.obj as MoveTabObject
                        // A mainTab of -1 means no tab is scrolled to the top.
                        if (route.mainTab != -1) {
                            activity.scrollTabToTop(route.mainTab)
                        }
                        if (!route.subTab.isNullOrEmpty()) {
                            val delay = Handler(Looper.getMainLooper())
                            // Both navigations wait the same 500 ms on the main looper. Messages
                            // due at the same time run in posting order, so the sub tab move runs before
                            // the contents opens.
                            delay.postDelayed(
                                NavigationRunnable(
                                    activity, route
                                ), 500
                            )
                        }
                        if (!route.contentsId.isNullOrEmpty()) {
                            val delay = Handler(Looper.getMainLooper())
                            // Passing the arguments as (route, activity) selects a different
                            // NavigationRunnable constructor from the sub tab move above.
                            delay.postDelayed(
                                NavigationRunnable(
                                    route, activity
                                ), 500
                            )
                        }
                    }

                    10011 -> if (message.obj is MoveTabObject) {
                        val route = message.obj as MoveTabObject
                        if (route.subTab.isNullOrEmpty()) {
                            // A null or empty subTab opens the shop at tab index 0, the same
                            // screen as "mypointcharge".
                            val i = Intent(activity, ShopMainTabActivity::class.java)
                            // With CLEAR_TOP and SINGLE_TOP, an existing ShopMainTabActivity in
                            // the task is brought forward and receives the intent through
                            // onNewIntent, instead of a second instance being created.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            i.putExtra("tabIndex", 0)
                            activity.startActivity(i)
                        } else {
                            // Matching is exact and case-sensitive, and any other subTab value
                            // does nothing.
                            when (route.subTab) {
                                "mypointcharge" -> {
                                    val intent =
                                        Intent(activity, ShopMainTabActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    intent.putExtra("tabIndex", 0)
                                    activity.startActivity(intent)
                                }

                                "item" -> {
                                    val itemIntent =
                                        Intent(activity, ShopMainTabActivity::class.java)
                                    itemIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    itemIntent.putExtra("tabIndex", 1)
                                    activity.startActivity(itemIntent)
                                }

                                "clubtoday" -> {
                                    val pushInfo: LoginInfo = AppPrefs.loadLoginInfo(activity)
                                    if (pushInfo.isLogin) {
                                        // Logged-in club owners go to biddingClubToday. Other
                                        // logged-in users get the same create-check POST as code
                                        // 10033, and logged-out users see the login dialog.
                                        if (pushInfo.isClubOwner) {
                                            ClubApiManager.biddingClubToday(
                                                activity,
                                                "ClubToday"
                                            )
                                        } else {
                                            // The POST response goes to CallbackAdapter3, built
                                            // with this activity and 22, not back to this router.
                                            val handler = CallbackAdapter3(activity, 22)
                                            val params = RequestParams()
                                            HttpUtils.sendPost(
                                                DefineUrlPath.BASE_API_URL + "/club/create/check.do",
                                                params,
                                                handler
                                            )
                                        }
                                    } else {
                                        CommonUiControl.showLoginDialog(activity)
                                    }
                                }

                                "today" -> activity.openToday()
                            }
                        }
                    }

                    // Sends the create-check POST without the login and owner checks that
                    // "clubtoday" makes.
                    10033 -> {
                        val handler = CallbackAdapter3(activity, 22)
                        val params = RequestParams()
                        HttpUtils.sendPost(
                            DefineUrlPath.BASE_API_URL + "/club/create/check.do",
                            params,
                            handler
                        )
                    }

                    10013, 10014, 10015 -> {
                        // Codes 10013, 10014 and 10015 share this path. It builds a route to main
                        // tab 0 and sub tab "Today" and passes it with code 10010, the same code
                        // this router handles as a tab move.
                        val closeRoute = MoveTabObject()
                        closeRoute.mainTab = 0
                        closeRoute.subTab = "Today"
                        ErrorReporter2.report(10010, closeRoute)
                    }

                    else -> {}
                }
            }

            // Kinds 2, 5, 7, 8 and 9 belong to the other version of the main tabs (package unnamed); they
            // stand in MessageRouterOtherVersion.kt, out of the build.
            2, 5, 7, 8, 9 -> throw IllegalArgumentException("MessageRouter kind $kind belongs to the other version of the main tabs, kept in MessageRouterOtherVersion.kt, out of the build")

            else -> {
                // Among the constructors, only the one that sets kind 10 reaches this branch.
                val activity = target!!.get() as UserSayListActivity?
                if (activity == null) return
                when (message.what) {
                    10028 -> {
                        // pendingLoad is set before loadSays, so that call already sees it. Code
                        // 10029 calls loadSays without setting it.
                        activity.pendingLoad = true
                        activity.loadSays()
                    }

                    10029 -> activity.loadSays()
                    else -> {}
                }
            }
        }
    }
}
