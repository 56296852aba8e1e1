/*
 * Ties a connectivity listener to a lifecycle. On start it adds the listener to the shared
 * holder's set and registers the network callback. On stop it removes the listener and unregisters
 * the callback once the set is empty. Both steps lock the same instance, obtained through the
 * application context, so set changes and registration state stay consistent across threads.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkCallbackLifecycle implements ExtendedListener {
    public final Context appContext;
    public final ConnectivityChangeListener requestManager;

    public NetworkCallbackLifecycle(Context context, ConnectivityChangeListener listener) {
        this.appContext = context.getApplicationContext();
        this.requestManager = listener;
    }

    @Override
    public final void onStart() {
        TaggedHolder instance = TaggedHolder.getInstance(this.appContext);
        ConnectivityChangeListener requestManager = this.requestManager;
        synchronized (instance) {
            ((HashSet) instance.secondary).add(requestManager);
            instance.registerNetworkCallback();
        }
    }

    @Override
    public final void onStop() {
        TaggedHolder instance = TaggedHolder.getInstance(this.appContext);
        ConnectivityChangeListener requestManager = this.requestManager;
        synchronized (instance) {
            ((HashSet) instance.secondary).remove(requestManager);
            // Unregistering happens only while the paused flag is set and no listeners remain;
            // clearing the flag afterwards makes a later stop with an empty set skip
            // unregistering.
            if (instance.paused && ((HashSet) instance.secondary).isEmpty()) {
                NetworkCallbackMonitor monitor = (NetworkCallbackMonitor) instance.primary;
                ((ConnectivityManager) ((CacheHolder) monitor.connectivityManagerSupplier).get()).unregisterNetworkCallback((NetworkStateCallback) monitor.networkCallback);
                instance.paused = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
