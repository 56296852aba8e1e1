/*
 * Handles clicks for many screens through one listener. The constructor's mode byte picks a
 * branch, and that branch casts first and second to the types it needs, so a listener built with
 * the wrong pair fails with ClassCastException on the first click. Most branches do one of three
 * things: turn the activated row's tag into an Item selection, start a purchase query, or open
 * another screen with a slide animation. Modes 8 and 16, and any unlisted mode, throw
 * IllegalArgumentException. Modes 17 to 20 also pass first or second on to a helper callback or
 * runnable.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath

import emotion.onekm.utils.AnalyticsManager

import emotion.onekm.utils.ui.CommonUiControl
import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.QueryPurchasesParams
import com.velmeren.chat.ChatRoom
import emotion.onekm.R
import emotion.onekm.model.chat.ChatClubInfo
import emotion.onekm.model.club.ClubMemberInfo
import emotion.onekm.model.iab.BillingReceiptHandler
import emotion.onekm.model.say.CommentInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.setting.BanListInfo
import emotion.onekm.model.store.Item
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.login.InputAccountActivity
import emotion.onekm.ui.login.InputEmailActivity
import emotion.onekm.ui.profile.activity.ProfileEditActivity
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity
import emotion.onekm.ui.profile.activity.UserProfileActivity
import emotion.onekm.ui.say.activity.UserSayListActivity
import emotion.onekm.ui.setting.activity.SettingMainListActivity
import emotion.onekm.ui.shop.ShopBuyInAppActivity
import emotion.onekm.ui.shop.ShopBuyItemActivity
import emotion.onekm.ui.shop.ShopBuySubsActivity
import emotion.onekm.ui.shop.ShopMainTabActivity
import emotion.onekm.ui.store.activity.ItemTodayActivity

/**
 * Click listener shared by many screens; [mode] selects which action runs on [first] and [second].
 * Modes 14, 15 and 21 (another version's screens) and the default branch (a copy of the Moloco
 * SDK's internals), which nothing builds, are kept in SwitchClickListenerLibraryCopies.kt, out of
 * the build.
 */
class SwitchClickListener(val first: Any, val second: Any, val mode: Byte) : View.OnClickListener{
    override fun onClick(view:View) {
        when(mode){
            // Of the row's two layouts, the body counts as chosen only while it is activated, and
            // otherwise the footer's tag is used. A tag that is not an Item gives
            // selectItem(null), and a null viewModelFactory skips the call.
            0.toByte() ->{
                val rows = first as RowViews
                val tag = (rows.bodyLayout.takeIf { it.isActivated } ?: rows.footerLayout).tag
                (second as ChatGoodResponseDialog).viewModelFactory?.selectItem(tag as? Item)
            }
            1.toByte() ->{
                // The item tag is read from the clicked view, not from the binding, so it only
                // counts when the first layout is not activated.
                val binding = first as ChatRefillBinding
                val dialog = second as ChatRefillDialogFragment
                val tag = view.tag
                // An activated first option (the chat item) returns RESULT_OK with "buyChatItem"
                // and closes the dialog; otherwise the clicked view's tag only selects an item.
                if (binding.firstLayout.isActivated) {
                    // With no attached activity the result is not set, but closeDialog still runs.
                    dialog.activity?.setResult(Activity.RESULT_OK, Intent().apply { putExtra("buyChatItem", true) })
                    dialog.closeDialog()
                } else {
                    dialog.viewModelFactory?.selectItem(tag as? Item)
                }
            }
            // This always takes firstLayout's tag, whichever layout is activated. The cast to
            // LinearLayout throws if that layout has another type.
            2.toByte() ->{
                 (first as DialogBuyItemFav180Binding).also { view ->
                    (view.firstLayout as LinearLayout).tag.let {
                        (second as BuyItemDialog).listener?.selectItem(it as? Item)
                    }
                }
            }
            // Chooses the row the same way as mode 0, activated body first and footer otherwise,
            // but selects on the teleportation dialog.
            3.toByte() ->{
                  first .let {
                    (it as RowViews).bodyLayout.takeIf { it.isActivated } ?: it.footerLayout
                }.apply { (second as TeleportationDialog).viewModelFactory?.selectItem(this.tag as? Item) }
            }
            // Chooses the row the same way as mode 0, but for the visitor dialog.
            4.toByte() ->{
                 (first as RowViews).let {
                    (it.bodyLayout.takeIf { it.isActivated } ?: it.footerLayout)
                }.apply {
                    (second as VisitorDialog).viewModelFactory?.selectItem(this.tag as? Item)
                }
            }
            // Gives radio-button behaviour: every layout in the list is cleared and then second is
            // activated, so at most second stays activated among them.
            5.toByte() ->{
                val selected = second as ConstraintLayout
                (first as List<*>).forEach { (it as ConstraintLayout).isActivated = false }
                selected.isActivated = true
            }
            6.toByte() ->{
                // The position of the activated layout indexes ShopProducts.dataPair, so both
                // lists must share one order; -1 (none activated) does nothing.
                val index = (first as List<*>).indexOfFirst { (it as ConstraintLayout).isActivated }
                // For example, if the third layout is activated, index is 2 and dataPair[2].first
                // gives the product id.
                if(index != -1) {
                    (second as BuyPointDialog).viewHelper?.let { viewHelper ->
                        (ShopProducts.dataPair[index].first as String?).also {
                            // A null product id at that position starts no query.
                            if(null != it) {
                                // The helper's activity must be a ShopBuyInAppActivity, because
                                // its billingClient runs the query.
                                val activity = viewHelper.activity as ShopBuyInAppActivity
                                // With no cached details for the id, no purchase query is sent.
                                // Otherwise the in-app purchases query reports to a
                                // DispatchingCallback built with the activity, the details and tag
                                // 16.
                                BillingReceiptHandler.getProductDetails(it)?.let { productDetails ->
                                    activity.billingClient.queryPurchasesAsync(
                                        QueryPurchasesParams.newBuilder()
                                            .setProductType("inapp").build(),
                                        DispatchingCallback(activity, productDetails, 16)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // An activated first plan picks the 1month product; otherwise the 1year product is
            // queried.
            7.toByte() ->{
               (first as BuySubsClubBinding).also { view ->
                    val productId = if (view.firstLayout.isActivated) "kr.co.emotion.onekm.product.cluborganizer.1month"
                    else "kr.co.emotion.onekm.product.cluborganizer.1year"
                    (second as BuySubsClubDialog).subsNavigator?.queryPurchases(productId)
                }
            }
            // Modes 8 (a chat room row's photo, ChatRoomListAdapter) and 16 (PhotoListFragment's shop
            // buttons) belong to the other version of the main tabs (package unnamed); they stand in
            // SwitchClickListenerOtherVersion.kt, out of the build.
            8.toByte(), 16.toByte() -> throw IllegalArgumentException("SwitchClickListener mode $mode belongs to the other version of the main tabs, kept in SwitchClickListenerOtherVersion.kt, out of the build")
            // Forwards the tap to the menu listener as a positive-button click. The cast in the
            // argument lets second be dismissed right after.
            9.toByte() ->{
                 (first as MenuClickListener).onClick(second as DialogInterface, DialogInterface.BUTTON_POSITIVE)
                 second.dismiss()
            }
            // Opens the member's profile only when the member is not the logged-in user, so
            // tapping your own entry does nothing.
            10.toByte() ->{
                (first as ClubCommonRecyclerViewAdapter).run {
                    val context = view.context
                    val info = second as ClubMemberInfo
                    // The member id joined through TextJoiner is compared with the stored login
                    // id. The same joined value is put in the intent, so the comparison and the
                    // extra use one form of the id.
                    if (TextJoiner.join(info.userId, "", StringBuilder()) != AppPrefs.loadLoginInfo(context).userId) {
                        Intent(context, UserProfileActivity::class.java).apply {
                            putExtra("userID", TextJoiner.join(info.userId, "", StringBuilder()))
                            // The view's context must be an Activity, or the cast for the
                            // transition throws after the activity has already started.
                            context.startActivity(this)
                            (context as Activity).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                        }
                    }
                }
            }
            // Unlike mode 10, there is no check for the user's own id here. What is checked is the
            // login state.
            11.toByte() ->{
                (first as ClubDetailAdapter).also {
                    val info = second as ClubMemberInfo
                    AppPrefs.loadLoginInfo(it.context).let { loginInfo ->
                        if (!loginInfo.isLogin) {
                            // A signed-out user gets the login suggestion and no screen opens.
                            it.showLoginSuggestion()
                        } else {
                            Intent(it.context, UserProfileActivity::class.java).also { intent ->
                                intent.putExtra("userID", TextJoiner.join(info.userId, "", StringBuilder()))
                                it.context.startActivity(intent)
                                (it.context as Activity).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                            }
                        }
                    }
                }
            }
            // The clicked view is matched against the back layout (second) and the activity's next
            // view. Any other view is ignored.
            12.toByte() ->{
                (first as InputAccountActivity).also {
                    view.let { v ->
                        when (v) {
                            second as RelativeLayout -> {
                                // Going back finishes the screen with the exit-right slide.
                                it.finish()
                                it.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right)
                            }
                            it.nextView -> {
                                // The next view submits the entered account.
                                it.submitAccount()
                            }
                        }
                    }
                }
            }
            // Same dispatch as mode 12, applied to the email input screen: back closes it, next
            // confirms the email.
            13.toByte() ->{
                when (view) {
                    second as RelativeLayout -> {
                        (first as InputEmailActivity).run {
                            finish()
                            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right)
                        }
                    }
                    (first as InputEmailActivity).nextView -> {
                        (first as InputEmailActivity).confirmEmail()
                    }
                }
            }
            // First logs the share of the post through AppUtil with a tagged callback that holds
            // the wrapper and view holder, then builds a share chooser.
            17.toByte() ->{
                (first as ItemWrapper).let { wrapper ->
                    AppUtil.addSayPermLog((wrapper.data as SayInfo).sayId, TaggedCallbackHolder(25, wrapper, second as SayMediaViewHolder, false))
                    // For example, a 20-character message is cut to its first 12 characters plus
                    // "... ". A message of 15 characters or fewer, or a null one, goes with a
                    // space to StringConcat.appendAll, and then the permalink is added.
                    // wrapper.info must be an Activity to start the chooser.
                    val say = wrapper.data as SayInfo
                    // long messages are cut to their first 12 characters
                    Intent(Intent.ACTION_SEND).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }.apply { type = "text/plain" }.
                    putExtra(Intent.EXTRA_TEXT, StringBuilder("[1km] ").append(if (say.message != null &&
                        say.message.length > 15)
                        say.message.substring(0, 12) + "... "
                    else StringConcat.appendAll(StringBuilder(), say.message, " "))
                        .append(say.sayPermUrl).toString()).let { intent -> (wrapper.info as Activity).run { startActivity(Intent.createChooser(intent, resources.getText(R.string.say_share_title))) } }
                }
            }
            // Same share flow as mode 17, but the log callback is a TaggedDispatcher2 that holds
            // the photo fragment binding.
            18.toByte() ->{
                (first as ItemWrapper).let { wrapper ->
                    AppUtil.addSayPermLog((wrapper.data as SayInfo).sayId, TaggedDispatcher2(28, wrapper, second as FragmentPhotoBinding, false))
                    val say = wrapper.data as SayInfo
                    // The cutting rule here copies mode 17 (longer than 15 gives 12 characters),
                    // so a change to one should be made to both.
                    Intent(Intent.ACTION_SEND).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }.apply { type = "text/plain" }.
                    putExtra(Intent.EXTRA_TEXT, StringBuilder("[1km] ").append(if (say.message != null && say.message.length > 15)
                        say.message.substring(0, 12) + "... "
                    else StringConcat.appendAll(StringBuilder(), say.message, " "))
                        .append(say.sayPermUrl).toString()).let { intent -> (wrapper.info as Activity).run { startActivity(Intent.createChooser(intent, resources.getText(R.string.say_share_title))) } }
                }
            }
            // The comment author's info decides whether a profile may be opened, and wrapper.info
            // must be an Activity for the login lookup.
            19.toByte() ->{
                (first as ItemWrapper).let { wrapper ->
                    ((second as CommentInfo)).also { info ->
                        (wrapper.info as Activity).let {
                            // Only other users' profiles open, never user id "0" or an empty name;
                            // the profile opens 300 ms later.
                            if (info.userId != AppPrefs.loadLoginInfo(it).userId && info.userId != "0" && !info.userName.equals("")) {
                                // Handler() with no arguments binds to the calling thread's
                                // looper, so the ReportConfirmationDialog runnable (tag 6) runs on
                                // the UI thread where the click came in.
                                Handler().postDelayed(ReportConfirmationDialog(wrapper, info, 6), 300)
                            }
                        }
                    }
                }
            }
            // Defers the ban entry's runnable for 300 ms on the clicking thread's looper, and
            // gives it the adapter and the tapped ban info.
            20.toByte() ->{
                Handler().postDelayed(BanRunnable(first as BanListAdapter, second as BanListInfo.BanInfo), 300)
            }
            else -> throw IllegalArgumentException("SwitchClickListener mode $mode is kept in SwitchClickListenerLibraryCopies.kt, out of the build")
        }

    }


}
