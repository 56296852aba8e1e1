package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.facebook.FacebookRequestError

import emotion.onekm.ui.common.activity.CommonWebViewActivity

import java.util.Locale
import java.util.regex.Pattern

/**
 * WebViewClient shared by several hosts; [kind] selects the behaviour for the host held in [target].
 */
class TypedWebViewClient(val target: Any, val kind: Byte) : WebViewClient() {

	override fun onLoadResource(view: WebView?, url: String?) {
		when (kind.toInt()) {
			6 -> {
				val consentView = target as ConsentWebView
				if (url != null && url.startsWith("consent://")) {
					consentView.formController.handleConsentUrl(url)
				}
			}
			else -> super.onLoadResource(view, url)
		}
	}

	override fun onPageFinished(view: WebView?, url: String?) {
		when (kind.toInt()) {
			0 -> {
				((target as CommonWebViewActivity).binding.progressBar as ProgressBar).setVisibility(View.GONE)
				super.onPageFinished(view, url)
			}
			1 -> {
				super.onPageFinished(view, url)
				(target as WebPageFragment).progressView.setVisibility(View.GONE)
			}
			// INVISIBLE keeps the loading view's space in the layout, unlike the GONE used by
			// kinds 0 and 1.
			2 -> {
				(target as WebLoadingHolder).content.loadingView.setVisibility(View.INVISIBLE)
				super.onPageFinished(view, url)
			}
			5 -> {
				super.onPageFinished(view, url)
				(target as com.facebook.internal.x0).run {
					// e_3 is dismissed only while j is false, the same test onPageStarted uses
					// before showing it. After that, g gets colour 0 (fully transparent), d and f
					// are made visible, and k is set.
					if (!j) {
						e_3?.dismiss()
					}
					val contentFrame = g
					if (contentFrame != null) {
						contentFrame.setBackgroundColor(0)
					}
					val webView = d
					if (webView != null) {
						webView.setVisibility(View.VISIBLE)
					}
					val closeButton = f
					if (closeButton != null) {
						closeButton.setVisibility(View.VISIBLE)
					}
					k = true
				}
			}
			6 -> {
				val consentView = target as ConsentWebView
				// Thanks to wallLoaded, only the first finished page logs and sets the flag; later
				// finishes do nothing, and super is never called.
				if (!consentView.wallLoaded) {
					Log.d(
						"UserMessagingPlatform",
						"Wall html loaded.",
					)
					consentView.wallLoaded = true
				}
			}
			else -> super.onPageFinished(view, url)
		}
	}

	override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
		when (kind.toInt()) {
			0 -> {
				((target as CommonWebViewActivity).binding.progressBar as ProgressBar).setVisibility(View.VISIBLE)
				super.onPageStarted(view, url, favicon)
			}
			2 -> {
				(target as WebLoadingHolder).content.loadingView.setVisibility(View.VISIBLE)
				super.onPageStarted(view, url, favicon)
			}
			5 -> {
				super.onPageStarted(view, url, favicon)
				(target as com.facebook.internal.x0).run {
					if (!j) {
						e_3?.show()
					}
				}
			}
			else -> {
				super.onPageStarted(view, url, favicon)
			}
		}
	}

	override fun onReceivedError(
		view: WebView?,
		errorCode: Int,
		description: String?,
		failingUrl: String?,
	) {
		when (kind.toInt()) {
			5 -> {
				// Packs the description, code and URL into com.facebook.o and passes it to the
				// target's e.
				super.onReceivedError(view, errorCode, description, failingUrl)
				(target as com.facebook.internal.x0).e(com.facebook.o(description, errorCode, failingUrl))
			}
			6 -> {
				val consentView: ConsentWebView = target as ConsentWebView
				// Example: code -2, URL u and description d give "WebResourceError(-2, u): d";
				// Locale.US keeps the digits ASCII on every device locale.
				val message: String = String.format(
					Locale.US,
					"WebResourceError(%d, %s): %s",
					errorCode,
					failingUrl,
					description
				)
				val error: ConsentError = ConsentError(2, message)
				// getAndSet(null) takes the callback and clears the slot in one call, so only the
				// first error reaches onConsentFormLoadFailure.
				val callback: ConsentFormLoadCallback? =
					consentView.formController.loader.loadCallback.getAndSet(null) as ConsentFormLoadCallback?
				if (callback != null) callback.onConsentFormLoadFailure(error.toFormError())
			}
			else -> super.onReceivedError(view, errorCode, description, failingUrl)
		}
	}

	override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
		when (kind.toInt()) {
			5 -> {
				super.onReceivedSslError(view, handler, error)
				// Cancelling stops the load at the SSL error, and then e is called with code -11
				// and no description or URL.
				handler.cancel()
				(target as com.facebook.internal.x0).e(
					com.facebook.o(null, -11, null)
				)
			}
			else -> super.onReceivedSslError(view, handler, error)
		}
	}

	override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
		when (kind.toInt()) {
			// Returning true tells the system the crash was handled, so the app process keeps
			// running. The view is always destroyed, but the publisher's reference is replaced
			// only when it points at this view. Kinds 4 and 7 repeat this for their own publisher
			// types.
			3 -> {
				Log.w("NativeBridge", "WebView renderer gone: $detail" + "for WebView: " + view)
				val webViewClient: SessionStatePublisher = target as WebViewSessionPublisher

				if (webViewClient.currentWebView() === view) {
					Log.w(
						"NativeBridge",
						"Deallocating the Native bridge as it is unusable. No further events " + "will be generated for this session."
					)
					webViewClient.webViewRef = WebViewReference(null)
				}
				view.destroy()
				return true
			}
			4 -> {
				Log.w("NativeBridge", "WebView renderer gone: $detail" + "for WebView: " + view)
				val webViewClient: AdSessionPublisher = target as WebViewAdSessionPublisher

				if (webViewClient.currentWebView() === view) {
					Log.w(
						"NativeBridge", "Deallocating the Native bridge as it is unusable. No further events " + "will be generated for this session."
					)
					webViewClient.webViewRef = WebViewReference(null)
				}
				view.destroy()
				return true
			}
			7 -> {
				Log.w("NativeBridge", "WebView renderer gone: $detail" + "for WebView: $view")
				val publisher: MeasurementPublisher = target as WebViewMeasurementPublisher
				if (publisher.currentWebView() === view) {
					Log.w(
						"NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
					)
					publisher.webViewRef = WebViewReference(null)
				}
				view.destroy()
				return true
			}
			else -> return super.onRenderProcessGone(view, detail)
		}
	}

	override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
		when (kind.toInt()) {
			// Kind 0 loads every navigation in this same view and returns true; a null url throws
			// at url!!.
			0 -> {
				view.loadUrl(url!!)
				return true
			}
			1 -> {
				// URLs containing js-frame return false and are left to the WebView; every other
				// URL ends with true, whichever branch ran.
				if (url!!.contains("js-frame")) return false
				val fragment = target as WebPageFragment
				val uri = url

				when {
					uri.startsWith("onekm:") -> {
						// onekm:...?tab=itemstore|my|say|chat|club|photo&subtab=...&id=...
						val parsedIntent = Intent().apply {
							action = Intent.ACTION_VIEW
							data = Uri.parse(uri)
						}
						if (Intent.ACTION_VIEW == parsedIntent.action) {
							val uriParam = parsedIntent.data!!
							val infoBtnLog = TabLinkEvent()

							// Example: ?tab=chat&subtab=a&id=7 sets tabType 3, subTab a and id 7,
							// then posts 10010 and code 10027 and finishes the activity. An
							// unknown or missing tab keeps TabLinkEvent's default tabType but
							// still posts and finishes.
							when (uriParam.getQueryParameter("tab")) {
								"itemstore" -> {
									// the item store link is only followed for logged-in users
									if (IntentUtils.loadLoginInfo(fragment.activity).isLogin) {
										infoBtnLog.subTab = uriParam.getQueryParameter("subtab")
										infoBtnLog.id = uriParam.getQueryParameter("id")
										ErrorReporter2.post(10011, infoBtnLog)
										fragment.activity!!.finish()
									}
									// itemstore returns here whether or not the user is logged in,
									// so it never reaches the 10010 post below; when logged out,
									// nothing is posted and the activity stays open.
									return true
								}

								"my" -> {
									infoBtnLog.tabType = 4
								}

								"say" -> {
									infoBtnLog.tabType = 1
								}

								"chat" -> {
									infoBtnLog.tabType = 3
								}

								"club" -> {
									infoBtnLog.tabType = 2
								}

								"photo" -> {
									infoBtnLog.tabType = 0
								}

								else -> {
								}
							}
							infoBtnLog.subTab = uriParam.getQueryParameter("subtab")
							infoBtnLog.id = uriParam.getQueryParameter("id")
							ErrorReporter2.post(10010, infoBtnLog)

							ErrorReporter2.postCode(10027)
							fragment.activity!!.finish()
						}
					}

					// market: and http(s) links open in an outside app through hostContext; any
					// other scheme loads in place.
					uri.startsWith("market://") -> {
						val it = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
						fragment.hostContext.startActivity(it)
					}

					uri.startsWith("http:") || uri.startsWith("https:") -> {
						val it = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
						fragment.hostContext.startActivity(it)
					}

					else -> {
						view.loadUrl(uri)
					}
				}
				return true
			}
			5 -> {
				val dialog = target as com.facebook.internal.x0
				val parsedUri = Uri.parse(url!!)
				// Matches /dialog/x and /v2.0/dialog/x; /v2/dialog/x does not match, because a
				// version must have both major and minor numbers.
				val isDialogUrl = parsedUri.path != null &&
					Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", parsedUri.path)
				// URLs that start with b are parsed by c(url). For each field, the first key found
				// wins: error, then error_type; for the message, error_msg, then error_message,
				// then error_description.
				if (url.startsWith(dialog.b, false)) {
					val bundle = dialog.c(url)
					var error = bundle.getString("error")
					if (error == null) {
						error = bundle.getString("error_type")
					}
					var errorMessage = bundle.getString("error_msg")
					if (errorMessage == null) {
						errorMessage = bundle.getString("error_message")
					}
					if (errorMessage == null) {
						errorMessage = bundle.getString("error_description")
					}
					// Example: "190" gives 190 and "abc" gives -1; a missing value, or one for
					// which p0.y holds, also gives -1.
					val errorCodeString = bundle.getString("error_code")
					val errorCode: Int
					if (errorCodeString != null && !com.facebook.internal.p0.y(errorCodeString)) {
						errorCode = try {
							Integer.parseInt(errorCodeString)
						} catch (e: NumberFormatException) {
							-1
						}
					} else {
						errorCode = -1
					}
					// The listener c runs only when p0.y holds for both the error and the message
					// and the code is -1. i_2 is set before the call, so the listener runs at most
					// once, and dismiss follows.
					if (com.facebook.internal.p0.y(error) && com.facebook.internal.p0.y(errorMessage) && errorCode == -1) {
						val listener = dialog.c
						if (listener != null && !dialog.i_2) {
							dialog.i_2 = true
							listener.a(bundle, null)
							dialog.dismiss()
						}
					} else if (error != null &&
						(error == "access_denied" || error == "OAuthAccessDeniedException")
					) {
						// access_denied, OAuthAccessDeniedException and code 4201 cancel; any
						// other error becomes a FacebookRequestError passed to e.
						dialog.cancel()
					} else if (errorCode == 4201) {
						dialog.cancel()
					} else {
						val requestError = FacebookRequestError(errorCode, error, errorMessage)
						dialog.e(com.facebook.x(requestError, errorMessage))
					}
				} else if (url.startsWith("fbconnect://cancel", false)) {
					dialog.cancel()
				} else {
					// Dialog paths and URLs containing touch return false and stay in the WebView.
					// Other URLs open in an outside app, and if no app can take them, the WebView
					// loads them itself.
					if (isDialogUrl || url.contains("touch", false)) {
						return false
					}
					try {
						dialog.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
					} catch (e: ActivityNotFoundException) {
						return false
					}
				}
				return true
			}
			6 -> {
				val consentView = target as ConsentWebView
				return if (url != null && url.startsWith("consent://")) {
					consentView.formController.handleConsentUrl(url)
					true
				} else {
					false
				}
			}
			else -> return super.shouldOverrideUrlLoading(view, url)
		}
	}

	override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
		when (kind.toInt()) {
			6 -> {
				val requestUrl: String = request.getUrl().toString()
				val consentView: ConsentWebView = target as ConsentWebView
				var result: Boolean
				if (requestUrl.startsWith("consent://")) {
					consentView.formController.handleConsentUrl(requestUrl)
					result = true
				} else {
					result = false
				}
				return result
			}
			else -> return super.shouldOverrideUrlLoading(view, request)
		}
	}
}
