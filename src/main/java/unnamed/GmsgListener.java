/*
 * A single handler class that behaves in one of three ways, chosen by the kind byte set in its
 * constructor. The four Object fields hold different types for each kind. Kind 0 passes a
 * non-empty URL from the message map to a click handler, but only while the weakly held ad target
 * is still alive. Kind 1 forwards to a wrapped handler while its weak referent lives, and removes
 * itself from the registry once the referent is gone. Kind 2 resolves the click URL asynchronously
 * and runs a binding on the default ad executor when the result is ready.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class GmsgListener implements GmsgHandler {

	public final byte kind;

	public final Object owner;
	public final Object reference;
	public final Object _listener;
	public final Object url;

	public GmsgListener(AdTarget target, ClickHandler url, zzv listener, AdEventSink owner) {
		this.kind = 0;
		// The target is held weakly so this listener does not keep it alive; handle drops the
		// click after the target has been collected.
		this.reference = new WeakReference(target);
		this.url = url;
		this._listener = listener;
		this.owner = owner;
	}

	public GmsgListener(ClickParams reference, AppEventReporter appEvent, ClickHandler url, ClickLogger logger) {
		this.kind = 2;
		this.reference = reference;
		this._listener = appEvent;
		this.url = url;
		this.owner = logger;
	}

	public GmsgListener(GmsgRegistry owner, WeakReference reference, String url, GmsgHandler listener) {
		this.kind = 1;
		this.owner = owner;
		this.reference = reference;
		this.url = url;
		this._listener = listener;
	}

	@Override
	public final void handle(Object object, Map map) {
		switch (this.kind) {
			case 0: {
				AdTarget target = (AdTarget)((WeakReference)this.reference).get();
				String string = (String)map.get("");
				if (target == null || TextUtils.isEmpty(string)) {
					break;
				}
				((ClickHandler)this.url).handleUrl(string, (zzv)this._listener, (AdEventSink)this.owner, target.adContext);
				break;
			}
			case 1: {
				Object object2 = ((WeakReference)this.reference).get();
				if (object2 == null) {
					GmsgRegistry registry = ((GmsgRegistry) this.owner);
					String string2 = (String) this.url;
					// Once the referent is gone, the listener removes itself from the registry
					// under the name held in url, so later messages no longer reach it.
					registry.unregister(string2, this);
					break;
				}
				((GmsgHandler)this._listener).handle(object2, map);
				break;
			}
			default: {
				AdWebView webView = (AdWebView)object;
				GmsgUtils.applyClickParams(map, (ClickParams)this.reference);
				String string3 = (String)map.get("");
				// Only a null URL is rejected here, whereas kind 0 also skips an empty string.
				if (string3 == null) {
					zzo.zzi("URL missing from click GMSG.");
				} else {
					ClickLogger logger = (ClickLogger) this.owner;
					ClickHandler clickHandler = (ClickHandler) this.url;
					AppEventReporter appEvent = (AppEventReporter) this._listener;
					ListenableResult future = GmsgUtils.resolveUrl(webView, string3);
					// When the future completes, TaskRunnable runs on AdExecutors.defaultExecutor
					// and hands the future's result to the binding.
					future.addListener(new TaskRunnable(future, new BottomMessageBinding(webView, appEvent, clickHandler, logger, (byte) 17), (byte) 0), AdExecutors.defaultExecutor);
				}
			}
		}
	}
}
