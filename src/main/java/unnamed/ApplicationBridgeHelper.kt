/*
 * Wraps one WebBridge2 as a zero-argument function. Its kind byte picks what invoke does with the
 * bridge: run an action such as reload, refresh, finish or go back and return Unit, read a value
 * from the bridge's delegate, settings or theme, or build a new collaborator for the screen.
 * Several kinds hand out further ApplicationBridgeHelper instances, so one class supplies both the
 * factories and the small callbacks they take. Kind 19 pairs kinds 17 and 18 as foreground and
 * background handlers, and kind 27 passes kinds 22, 24 and 25 as value suppliers. Nothing is
 * cached, so each call reads the bridge's current state or builds a new object.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.AOLifecycleObserver
import co.vellezo.offerwall.base.presenter.web.AODeviceInfoData
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.common.ext.aoToColorHex
import co.vellezo.offerwall.web.view.AOWebView
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * kind is fixed at construction; any byte not matched below, including negative values and
 * anything above 28, falls to the else branch.
 */
public class ApplicationBridgeHelper(
    public val bridge: WebBridge2,
    public val kind: Byte,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result type depends on kind: Unit for actions, a delegate or bridge value for getters,
     * or a new object for factory kinds; nothing checks what the caller expects.
     */
    override fun invoke(): Any? {
        val webBridge = this.bridge
        return when (this.kind.toInt()) {
            0 -> {
                webBridge.reload()
                Unit
            }
            1 -> {
                // Builds a new chrome client for this bridge with two bridge-bound helpers made
                // with byte 0; each call returns a fresh client.
                AppWebChromeClient(
                    webBridge,
                    BridgeTask(webBridge, 0.toByte()),
                    BridgeCallback(webBridge, 0.toByte()),
                )
            }
            2 -> {
                // Routes page-start, page-finished, URL-override and load-error callbacks to the
                // bridge methods of those names; the URL-override reference returns Boolean and
                // the error reference takes no argument, as the given signatures state.
                WebBridgeHooks(
                    FunctionRef(
                        1,
                        webBridge,
                        WebBridge2::class.java,
                        "onPageStart",
                        "onPageStart(Ljava/lang/String;)V",
                        0,
                        2.toByte(),
                    ),
                    FunctionRef(
                        1,
                        webBridge,
                        WebBridge2::class.java,
                        "onPageFinished",
                        "onPageFinished(Ljava/lang/String;)V",
                        0,
                        3.toByte(),
                    ),
                    FunctionRef(
                        1,
                        webBridge,
                        WebBridge2::class.java,
                        "onShouldOverrideUrlLoading",
                        "onShouldOverrideUrlLoading(Ljava/lang/String;)Z",
                        0,
                        4.toByte(),
                    ),
                    NoArgFunctionRef(
                        0,
                        webBridge,
                        WebBridge2::class.java,
                        "onReceivedError",
                        "onReceivedError()V",
                        0,
                        6.toByte(),
                    ),
                )
            }
            3 -> {
                webBridge.refresh()
                Unit
            }
            4 -> {
                webBridge.delegate().sessionClear()
                Unit
            }
            // Kinds 5 to 9 and 12 read delegate values; kinds 22, 24 and 25 repeat uid, gender and
            // birthYear as separate kinds so that kind 27 can pass them as suppliers.
            5 -> webBridge.delegate().uid
            6 -> webBridge.delegate().gender
            7 -> webBridge.delegate().isMarketEnabled
            8 -> webBridge.delegate().birthYear
            9 -> webBridge.delegate().isTester
            // settings.value and themeColors.value are cast unchecked; a value of another type
            // throws ClassCastException here.
            10 -> webBridge.settings.value as BridgeSettings
            11 -> webBridge.themeColors.value as ThemeColors
            12 -> webBridge.delegate().requestId
            13 -> {
                // Inflated with no parent and attachToRoot false, so the root comes back detached
                // and the caller decides where it goes.
                val inflate: View = LayoutInflater.from(webBridge).inflate(
                    emotion.onekm.R.layout.ao_activity_web,
                    null,
                    false,
                )
                // missingId always holds the ID being looked up, so the error names the first
                // absent view; e.g. toolbar found but error view absent leaves
                // ao_network_error_view.
                var missingId: Int = emotion.onekm.R.id.ao_in_app_toolbar
                val aOBaseToolbar: AOBaseToolbar? = SnapVH.find(
                    emotion.onekm.R.id.ao_in_app_toolbar,
                    inflate,
                ) as AOBaseToolbar?
                if (aOBaseToolbar != null) {
                    missingId = emotion.onekm.R.id.ao_network_error_view
                    val aONetworkErrorView: AONetworkErrorView? = SnapVH.find(
                        emotion.onekm.R.id.ao_network_error_view,
                        inflate,
                    ) as AONetworkErrorView?
                    if (aONetworkErrorView != null) {
                        missingId = emotion.onekm.R.id.ao_web_view
                        val aOWebView: AOWebView? = SnapVH.find(emotion.onekm.R.id.ao_web_view, inflate) as AOWebView?
                        if (aOWebView != null) {
                            // Only reached when all three views were found, so the binding never
                            // holds a null view.
                            return WebActivityBinding(
                                inflate as ConstraintLayout,
                                aOBaseToolbar,
                                aONetworkErrorView,
                                aOWebView,
                            )
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name; the null below is
                // returned only if raise does not throw.
                Failures.raise("Missing required view with ID: ".plus(inflate.resources.getResourceName(missingId)))
                null
            }
            14 -> {
                // Display size is read on each call, so a rotation between two calls changes
                // widthPixels and heightPixels.
                val displayMetrics: DisplayMetrics = webBridge.resources.displayMetrics
                val widthPixels: Int = displayMetrics.widthPixels
                val heightPixels: Int = displayMetrics.heightPixels
                val deviceInfo: AODeviceInfoData = webBridge.delegate().deviceInfo
                val appId = deviceInfo.appId
                // appId is the only field mapped with a fallback: null becomes an empty string,
                // and every other field passes through unchanged.
                DeviceInfoPayload(
                    deviceInfo.osVer,
                    deviceInfo.packageName,
                    deviceInfo.appVer,
                    deviceInfo.sdkVer,
                    appId ?: "",
                    deviceInfo.deviceModel,
                    deviceInfo.deviceBrand,
                    deviceInfo.firstLaunchTime,
                    deviceInfo.firstInstallTime,
                    deviceInfo.lastUpdateTime,
                    deviceInfo.trackingId,
                    widthPixels,
                    heightPixels,
                )
            }
            15 -> {
                DeviceState.current(webBridge).name.lowercase(Locale.ROOT)
            }
            16 -> {
                // Resolves the three brand colours against the bridge's current theme and turns
                // each colour int into a hex string with aoToColorHex.
                ThemeColors(
                    webBridge.getColor(emotion.onekm.R.color.colorVellezoPrimary).aoToColorHex(),
                    webBridge.getColor(emotion.onekm.R.color.colorVellezoPrimaryVariant).aoToColorHex(),
                    webBridge.getColor(emotion.onekm.R.color.colorVellezoOnPrimary).aoToColorHex(),
                )
            }
            17 -> {
                // Sends {"state":"foreground"} as a lifecycle onAppStateChange event; kind 18
                // differs only in the state value.
                val map = LinkedHashMap<String, JsonElement>()
                map.put("state", JsonPrimitive("foreground"))
                webBridge.dispatchEvent(
                    "lifecycle",
                    "onAppStateChange",
                    JsonObject(map),
                )
                Unit
            }
            18 -> {
                val map = LinkedHashMap<String, JsonElement>()
                map.put("state", JsonPrimitive("background"))
                webBridge.dispatchEvent(
                    "lifecycle",
                    "onAppStateChange",
                    JsonObject(map),
                )
                Unit
            }
            19 -> {
                // The observer gets new helpers of kinds 17 and 18, so foreground and background
                // transitions become lifecycle events on this same bridge.
                AOLifecycleObserver(
                    ApplicationBridgeHelper(webBridge, 17.toByte()),
                    ApplicationBridgeHelper(webBridge, 18.toByte()),
                )
            }
            20 -> {
                webBridge.finish()
                Unit
            }
            21 -> {
                webBridge.delegate().fallbackToNativeList()
                Unit
            }
            22 -> webBridge.delegate().uid
            23 -> {
                // Kinds 23 and 28 differ only in the result action: CANCEL here, CONFIRM in kind
                // 28.
                webBridge.finishWith(ResultAction.CANCEL)
                Unit
            }
            24 -> webBridge.delegate().gender
            25 -> webBridge.delegate().birthYear
            26 -> {
                webBridge.goBack()
                Unit
            }
            27 -> {
                // binding.value must hold a WebActivityBinding, such as the one kind 13 builds, or
                // the cast throws; the JS bridge is tied to that binding's web view.
                JsBridge(
                    webBridge,
                    (webBridge.binding.value as WebActivityBinding).webView,
                    BridgeCallback(webBridge, 8.toByte()),
                    BridgeTask(webBridge, 7.toByte()),
                    BridgeCallback(webBridge, 10.toByte()),
                    ApplicationBridgeHelper(webBridge, 22.toByte()),
                    ApplicationBridgeHelper(webBridge, 24.toByte()),
                    ApplicationBridgeHelper(webBridge, 25.toByte()),
                    BridgeCallback(webBridge, 12.toByte()),
                    BridgeCallback(webBridge, 13.toByte()),
                    BridgeCommand(webBridge, 2.toByte()),
                    BridgeNavigator(webBridge),
                )
            }
            28 -> {
                webBridge.finishWith(ResultAction.CONFIRM)
                Unit
            }
            else -> {
                // Every kind not listed ends here, so an unknown kind byte dismisses the screen
                // instead of failing.
                webBridge.dismiss()
                Unit
            }
        }
    }
}
