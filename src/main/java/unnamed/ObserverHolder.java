/*
 * Turns enable and disable signals into starting or stopping polling in one of three static hosts.
 * onStateChanged drives VolumeHostA for kind 0 and VolumeHostB for any other kind. zzd always
 * drives VolumeHostC. Three lazily created static instances supply kinds 0, 1 and 2, one per
 * getter. Each getter returns the same object on later calls.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ObserverHolder implements VolumeListener, ObserverListener, ActiveListener {
    public static ObserverHolder lastInstance;
    public static ObserverHolder secondInstance;
    public static ObserverHolder thirdInstance;

    public ContentObserver observer;
    public Object token;
    /**
     * 0 and 1 come from the three-argument constructor; the no-argument constructor fixes it at 2.
     */
    public final byte kind;
    public float volume;

    public ObserverHolder(Object token, Object panZ, byte kind) {
        this.kind = kind;
        this.volume = 0.0f;
    }

    public static ObserverHolder getFirstInstance() {
        ObserverHolder lastInstance = ObserverHolder.lastInstance;
        if (lastInstance == null) {
            ObserverResolver remoteRef = new ObserverResolver((byte) 22);
            ObserverConfig timeRef = new ObserverConfig((byte) 22);
            ObserverHolder holder = new ObserverHolder(timeRef, remoteRef, (byte) 0);
            ObserverHolder.lastInstance = holder;
            return holder;
        }
        return lastInstance;
    }

    public static ObserverHolder getSecondInstance() {
        ObserverHolder secondInstance = ObserverHolder.secondInstance;
        if (secondInstance == null) {
            Preferences scheduler = new Preferences((byte) 22);
            PrefsRegistry injector = new PrefsRegistry((byte) 22);
            ObserverHolder holder = new ObserverHolder(injector, scheduler, (byte) 1);
            ObserverHolder.secondInstance = holder;
            return holder;
        }
        return secondInstance;
    }

    public static ObserverHolder getThirdInstance() {
        ObserverHolder thirdInstance = ObserverHolder.thirdInstance;
        if (thirdInstance == null) {
            // Unlike the other two getters, this one uses the no-argument constructor, which gives
            // kind 2.
            thirdInstance = new ObserverHolder();
            thirdInstance.volume = 0.0f;
            ObserverHolder.thirdInstance = thirdInstance;
        }
        return thirdInstance;
    }

    @Override
    public void onStateChanged(boolean isEnabled) {
        switch (this.kind) {
            case 0:
                if (isEnabled) {
                    VolumeHostA.register();
                } else {
                    // Disabling removes the pending poll runnable and clears the host's handler. A
                    // repeated disable then finds null and does nothing until register runs again.
                    Handler handler = VolumeHostA.handler;
                    if (handler != null) {
                        handler.removeCallbacks(VolumeHostA.pollRunnable);
                        VolumeHostA.handler = null;
                    }
                }
                return;
            default:
                // Kind 2 also lands here if onStateChanged is called on it.
                if (isEnabled) {
                    VolumeHostB.register();
                } else {
                    Handler handler = VolumeHostB.handler;
                    if (handler != null) {
                        handler.removeCallbacks(VolumeHostB.pollRunnable);
                        VolumeHostB.handler = null;
                    }
                }
                return;
        }
    }

    @Override // unnamed.ActiveListener
    public void zzd(boolean active) {
        // Ignores kind, so any instance that receives zzd toggles VolumeHostC.
        if (active) {
            VolumeHostC.register();
            return;
        }
        Handler handler = VolumeHostC.handler;
        if (handler != null) {
            handler.removeCallbacks(VolumeHostC.pollRunnable);
            VolumeHostC.handler = null;
        }
    }

    public ObserverHolder() {
        this.kind = 2;
    }
}
