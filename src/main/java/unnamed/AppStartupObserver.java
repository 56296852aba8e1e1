package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Hands the app process's lifecycle events to VelmeRenManager, which connects MQTT on start and disconnects on stop. */
public final class AppStartupObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        VelmeRenManager.onLifecycleEvent(event);
    }
}
