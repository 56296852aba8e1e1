/*
 * Sends one bridge value to a host or presenter call chosen by mode, first casting the value to
 * the type that call needs, so a value of any other type throws ClassCastException. Modes 0, 5 and
 * 7 return the call's result and every other mode returns Unit. Any mode outside 0–12 runs the
 * same participate call as mode 4.
 */
package unnamed

import android.content.Intent
import android.net.Uri

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.ui.common.ext.aoCopyText

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class BridgeCallback(
   val host: AOBridgeImpl,
   val mode: Byte,
) : Lambda<Any?>(1), Function1<Any, Any?> {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(value: Any): Any? = when (mode) {
      0.toByte() -> host.execute(value as String)
      1.toByte() -> {
         host.presenter().showPopups(value as List<String>)
         Unit
      }
      2.toByte() -> {
         host.presenter().showPrepareView((value as Number).toInt())
         Unit
      }
      3.toByte() -> {
         host.presenter().requestImpression(value as String)
         Unit
      }
      4.toByte() -> {
         host.presenter().participate((value as Number).toInt())
         Unit
      }
      5.toByte() -> host.presenter().isPackageInstalled(value as String)
      6.toByte() -> {
         host.aoCopyText("vellezo", value as String)
         Unit
      }
      7.toByte() -> host.presenter().isPassedTargetPackages(value as String)
      8.toByte() -> {
         host.presenter().navigateUrl(value as String)
         Unit
      }
      9.toByte() -> {
         host.presenter().openWebViewUrl(value as String)
         Unit
      }
      10.toByte() -> {
         (host.toolbarBinding.value as ToolbarBinding).toolbar.setTitle(value as String)
         Unit
      }
      11.toByte() -> {
         val url = value as String
         // If no app can open the URL, or startActivity throws any other exception, the message is
         // logged rather than thrown, and the callback still returns Unit.
         try {
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
         } catch (e: Exception) {
            AOLogger.i("onLaunchExternalError error: ${e.message}")
         }
         Unit
      }
      12.toByte() -> {
         // Here the value must itself be a one-argument function, and it is passed on to
         // getGoogleAdId as that call's callback.
         host.presenter().getGoogleAdId(value as Function1<Any?, Unit>)
         Unit
      }
      else -> {
         host.presenter().participate((value as Number).toInt())
         Unit
      }
   }
}
