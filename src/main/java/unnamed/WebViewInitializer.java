/*
 * Creates an ad web view. Ad flags are initialized, a factory is built from all the parameters,
 * and the view is created with disk reads and writes allowed on the current thread, after which
 * the previous StrictMode policy is restored. Any failure is rethrown as a WebViewInitException.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class WebViewInitializer {
    public static final AdWebView create(Context context, WebViewSize size, String name, boolean primaryOption, boolean secondaryOption, ClickSignals clickSignals, AdListenerHub listenerHub, VersionInfoParcel versionInfo, AdTracker tracker, com.google.android.gms.ads.internal.zza adSupport, AdConfig config, ImpressionReporter impressionReporter, ClickReporter clickReporter, RequestAgent requestAgent, ExperimentConfig experimentConfig, CookieSettings cookieSettings) throws WebViewInitException {
        AdFlags.initialize(context);

        AdWebView result;
        try {
            // The factory receives requestAgent last, after cookieSettings, which differs from
            // this method's parameter order.
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g factory = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g(context, size, name, primaryOption, secondaryOption, clickSignals, listenerHub, versionInfo, tracker, adSupport, config, impressionReporter, clickReporter, experimentConfig, cookieSettings, requestAgent);
            StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();

            try {
                // Creating the web view may touch the disk, so relax the policy temporarily.
                StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder(policy)).permitDiskReads().permitDiskWrites().build());
                result = (AdWebView) factory.zza_5();
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        } catch (Throwable e) {
            // Catching Throwable wraps errors as well as exceptions, including any thrown by the
            // factory's constructor, and keeps the original as the cause.
            throw new WebViewInitException("Webview initialization failed.", e);
        }

        return result;
    }
}
