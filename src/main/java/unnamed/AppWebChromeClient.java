/*
 * Adapts WebView browser-chrome callbacks to app handlers. Console messages and JavaScript alerts
 * go to the handlers given at construction, new-window requests get a fresh WebView, and
 * file-chooser requests launch a content picker through an activity result launcher. The chooser
 * keeps the WebView's ValueCallback in filePathCallback so the result listener registered in the
 * constructor can deliver the pick later. Constructing this client registers that launcher, which
 * AndroidX allows only before the activity is started.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AppWebChromeClient extends WebChromeClient {
    public final Function2 jsAlertHandler;
    public final BridgeCallback consoleHandler;
    public final ActivityResultLauncher<Intent> fileChooserLauncher;
    /**
     * Pending file-chooser callback; a new chooser request first answers the previous one with
     * null so it is not left waiting.
     */
    public ValueCallback filePathCallback;

    public AppWebChromeClient(HostActivity activity, Function2 jsAlertHandler, BridgeCallback consoleHandler) {
        this.jsAlertHandler = jsAlertHandler;
        this.consoleHandler = consoleHandler;
        // The listener registered here receives the result of the picker launched in
        // onShowFileChooser.
        this.fileChooserLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedListener(this, (byte) 26));
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Calling getClass on a parameter acts as a null check, throwing NullPointerException on a
        // null argument.
        consoleMessage.getClass();
        BridgeCallback consoleHandler = this.consoleHandler;
        if (consoleHandler != null) {
            String message = consoleMessage.message();
            message.getClass();
            // The handler's Boolean becomes the return value, telling WebView whether the message
            // was consumed; without a handler the default behavior applies.
            return (Boolean) consoleHandler.invoke(message);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        webView.getClass();
        message.getClass();
        // Each window request gets a new WebView sharing the caller's context; setting it on the
        // transport and sending the message lets WebView attach it, and returning true claims the
        // request.
        WebView newWebView = new WebView(webView.getContext());
        Object obj = message.obj;
        obj.getClass();
        ((WebView.WebViewTransport) obj).setWebView(newWebView);
        message.sendToTarget();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String alertMessage, JsResult jsResult) {
        webView.getClass();
        url.getClass();
        alertMessage.getClass();
        jsResult.getClass();
        Function2 alertHandler = this.jsAlertHandler;
        // Returning true tells WebView the handler owns jsResult; returning false with no handler
        // lets WebView show its own dialog.
        if (alertHandler != null) {
            alertHandler.invoke(alertMessage, jsResult);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
        webView.getClass();
        fileChooserParams.getClass();
        ValueCallback pendingCallback = this.filePathCallback;
        if (pendingCallback != null) {
            pendingCallback.onReceiveValue(null);
        }
        this.filePathCallback = valueCallback;
        String url = webView.getUrl();
        // Support pages only accept images
        boolean imagesOnly = url != null && StringsKt.contains(url, "support", true);
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (imagesOnly) {
            intent.setType("image/*");
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            acceptTypes.getClass();
            ArrayList arrayList = new ArrayList();
            for (String acceptType : acceptTypes) {
                acceptType.getClass();
                // Only non-empty types starting with image (case-sensitive) are kept; for example,
                // accept types image/png, application/pdf and an empty string give {image/png}.
                if (acceptType.length() > 0) {
                    if (StringsKt.startsWith(acceptType, "image", false)) {
                        arrayList.add(acceptType);
                    }
                }
            }
            Object[] array = arrayList.toArray(new String[0]);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, (String[]) (array.length == 0 ? new String[]{"image/*"} : array));
        } else {
            intent.setType("*/*");
            String[] acceptTypes3 = fileChooserParams.getAcceptTypes();
            acceptTypes3.getClass();
            ArrayList arrayList2 = new ArrayList();
            for (String acceptTypes4 : acceptTypes3) {
                acceptTypes4.getClass();
                if (acceptTypes4.length() > 0) {
                    arrayList2.add(acceptTypes4);
                }
            }
            Object[] array2 = arrayList2.toArray(new String[0]);
            // Outside support pages every non-empty accept type is passed through; when none
            // remain, images and video are offered.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, (String[]) (array2.length == 0 ? new String[]{"image/*", "video/*"} : array2));
        }
        this.fileChooserLauncher.launch(intent, null);
        return true;
    }
}
