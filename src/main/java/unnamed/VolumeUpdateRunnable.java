/*
 * Applies a new volume to a playback session. It stores the value on the session's observer
 * holder, then calls the script function setDeviceVolume with the volume and the device id on each
 * registered remote device's WebView.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdateRunnable implements Runnable {

    public final SessionHandle owner;
    public final float volume;

    public VolumeUpdateRunnable(SessionHandle owner, float volume) {
        this.volume = volume;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PlaybackSession session = (PlaybackSession) this.owner.session;
        ObserverHolder observerHolder = session.observerHolder;
        float latestVolume = this.volume;
        observerHolder.volume = latestVolume;
        DeviceRegistry oldState = (DeviceRegistry) observerHolder.token;
        // With no registry yet, the default one is stored so later runs reuse it.
        if (oldState == null) {
            DeviceRegistry res = DeviceRegistry.DEFAULT;
            oldState = res;
            observerHolder.token = res;
        }
        // With no devices the loop does nothing, but the stored volume has already been updated.
        Iterator remoteDevices = Collections.unmodifiableCollection(oldState.devices).iterator();
        while (remoteDevices.hasNext()) {
            RemoteDevice targetDevice = ((DeviceEntry) remoteDevices.next()).device;
            PrefsRegistry functionCallAssister = PrefsRegistry.SCRIPT_INVOKER;
            WebView webViewInsta = targetDevice.getWebView();
            String deviceUniqueId = targetDevice.id;
            Object[] jsParams = {Float.valueOf(latestVolume), deviceUniqueId};
            functionCallAssister.invokeScript(webViewInsta, "setDeviceVolume", jsParams);
        }
    }

}
