/*
 * Runs one deferred action chosen by the kind byte, on whatever thread executes this runnable.
 * Kind 2 scans the billing activity's purchases and then either prompts a logged-out user to log
 * in or verifies and reports the purchase. Kind 15 turns a DialogInfo into a one- or two-button
 * dialog, and kind 24 applies a local session description to a peer connection. The three untyped
 * fields carry each kind's inputs in fixed positions and are cast at the start of that branch. Any
 * other kind throws IllegalArgumentException.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties

import emotion.onekm.R
import emotion.onekm.model.global.DialogInfo
import emotion.onekm.model.login.LoginInfo

import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import org.webrtc.EglRenderer
import org.webrtc.SessionDescription

// Runs one of several deferred callbacks, selected by kind
class DispatchRunnable2(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val kind: Byte
) : Runnable {
    /**
     * Each kind expects fixed types in target, extra and payload, and a mismatch throws
     * ClassCastException.
     */
    override fun run() {
        // The byte is widened to Int so it can match int literals; a negative byte stays negative
        // and falls to the else branch.
        when (kind.toInt()) {
            2 -> {
                val baseBillingActivity = target as BaseBillingActivity
                // A null list is accepted and skips the scan below, so any purchase already stored
                // on the activity stays in place.
                val purchases = extra as List<*>?
                val loginInfo = payload as LoginInfo
                try {
                    when {
                        purchases != null && purchases.isNotEmpty() -> {
                            // Each matching purchase overwrites the stored one, so when several
                            // match, the last in list order wins. A purchase that doesn't match
                            // never clears one stored earlier.
                            purchases.indices.forEach { index ->
                                val purchase = purchases[index] as Purchase
                                // Only the first product of each purchase is compared. An empty
                                // product list would throw IndexOutOfBoundsException, which the
                                // catch below records.
                                if (purchase.products[0] as String == "kr.co.emotion.onekm.product.point.1000.rew") {
                                    baseBillingActivity.purchase = purchase
                                }
                            }
                        }
                    }
                    when {
                        // Verification runs only when the user is logged in and a purchase is
                        // stored; otherwise this branch may only prompt for login.
                        !loginInfo.isLogin || baseBillingActivity.purchase == null -> {
                            when {
                                // The prompt needs a stored purchase, which here means the user is
                                // logged out, and a null presenter, so repeated runs add no second
                                // dialog while presenter is set.
                                baseBillingActivity.purchase != null && baseBillingActivity.presenter == null -> {
                                    val title = baseBillingActivity.getString(R.string.common_suggest_login_title)
                                    val message = baseBillingActivity.getString(R.string.google_point_item_loggoing_in)
                                    val negativeText = baseBillingActivity.getString(R.string.common_cancel)
                                    val positiveText = baseBillingActivity.getString(R.string.common_login)
                                    val confirmAction = ActivityAction(baseBillingActivity, 6)
                                    val dialog = AlertDialogBuilder2(baseBillingActivity)
                                    dialog.title = title
                                    dialog.message = message
                                    dialog.negativeText = negativeText
                                    dialog.positiveText = positiveText
                                    dialog.negativeListener = null
                                    dialog.positiveListener = confirmAction
                                    // The dialog is stored before it is shown, so the presenter
                                    // check above sees it on the next run.
                                    baseBillingActivity.presenter = dialog
                                    dialog.show()
                                }
                            }
                        }
                        else -> {
                            // The outcome of verify is read back from the shared
                            // PurchaseVerifier.result rather than returned, so this call must come
                            // before the check below.
                            PurchaseVerifier.verify(
                                baseBillingActivity.purchase!!.originalJson,
                                baseBillingActivity.purchase!!.signature
                            )
                            when {
                                // A null result ends the run with no toast and no product query.
                                PurchaseVerifier.result == null -> {
                                    return
                                }
                            }
                            // The toast is shown before the query is sent, so it appears whether
                            // or not the query later succeeds.
                            Toast.makeText(baseBillingActivity, R.string.google_point_item_issuing, Toast.LENGTH_LONG).show()
                            // Details are requested for the stored purchase's first product as an
                            // in-app product. PurchaseReportListener gets the activity and login
                            // info to use once the billing client calls back.
                            baseBillingActivity.billingClient.queryProductDetailsAsync(
                                QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                        listOf(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(baseBillingActivity.purchase!!.products[0] as String)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                        )
                                    )
                                    .build(),
                                PurchaseReportListener(baseBillingActivity, loginInfo)
                            )

                        }
                    }
                } catch (e: Exception) {
                    // Exceptions inside the try are recorded and not rethrown. The casts of
                    // target, extra and payload sit before the try, so a type mismatch there still
                    // propagates.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            15 -> {
                val apiErrorResponse = target as ErrorAlertable
                val dialogInfo = extra as DialogInfo
                val activity = payload as Activity
                // The flag is set before the button count is checked, so it becomes true even when
                // DialogInfo has no buttons and no dialog is shown.
                apiErrorResponse.isAlert = true
                // Zero buttons shows nothing and one button gives a MessageDialog. Two or more
                // give an alert that uses only the first two buttons and ignores the rest.
                val buttonCount = dialogInfo.buttons.size
                when {
                    buttonCount == 1 -> {
                        val title = dialogInfo.title
                        val message = dialogInfo.message
                        val confirmText = dialogInfo.buttons[0].text
                        // The trailing argument to DialogButtonAction is 0 for a single button,
                        // and 1 and 2 for the first and second of two buttons.
                        val confirmAction = DialogButtonAction(apiErrorResponse, dialogInfo, activity, 0)
                        val dialog = MessageDialog(activity)
                        dialog.title = title
                        dialog.message = message
                        dialog.negativeText = null
                        dialog.positiveText = confirmText
                        dialog.onConfirm = confirmAction
                        dialog.show()
                    }
                    buttonCount > 1 -> {
                        val title = dialogInfo.title
                        val message = dialogInfo.message
                        // The first button becomes the positive button and the second the negative
                        // one, and the actions follow the same pairing.
                        val positiveText = dialogInfo.buttons[0].text
                        val negativeText = dialogInfo.buttons[1].text
                        val confirmAction = DialogButtonAction(apiErrorResponse, dialogInfo, activity, 1)
                        val cancelAction = DialogButtonAction(apiErrorResponse, dialogInfo, activity, 2)
                        val dialog = AlertDialogBuilder2(activity)
                        dialog.title = title
                        dialog.message = message
                        dialog.negativeText = negativeText
                        dialog.positiveText = positiveText
                        dialog.negativeListener = cancelAction
                        dialog.positiveListener = confirmAction
                        dialog.show()
                    }
                }
            }
            24 -> {
                val pcrtcClient = target as SdpObserverHolder
                val origSdp = extra as SessionDescription
                val sdp = payload as SessionDescription
                // The description is applied only while the client still has a peer connection and
                // is not closed, so a run that executes after closing does nothing.
                if (pcrtcClient.client.peerConnection != null && !pcrtcClient.client.closed) {
                    // The log shows the type of origSdp, while the description actually set is
                    // sdp.
                    Log.d("PCRTCClient", "Set local SDP from " + origSdp.type)
                    // The client's shared sdpObserver receives the success or failure callbacks of
                    // this call.
                    pcrtcClient.client.peerConnection.setLocalDescription(pcrtcClient.client.sdpObserver, sdp)
                }
            }
            // The other kinds copy library internals (AppLovin, Unity Ads, Firebase Remote Config,
            // Messaging and Performance, Retrofit, fragment transitions, WebRTC, emoji2, the Facebook
            // SDK's purchase logging, ExoPlayer analytics) and nothing in the app constructs them; they
            // are kept in DispatchRunnable2LibraryCopies.kt, out of the build.
            else -> throw IllegalArgumentException("DispatchRunnable2 kind $kind is a library copy kept in DispatchRunnable2LibraryCopies.kt, out of the build")
        }
    }
}
