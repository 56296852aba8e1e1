/*
 * Runnable that reports a video state transition and a mute change from an AdVideoController to
 * its remote controller. Under the controller's lock it works out which callbacks apply from the
 * old and new state codes, records that playback has started, then calls each matching remote
 * method in a fixed order: first start, play, pause, end, mute. A missing remote controller skips
 * the remote calls, but the end state still notifies the content controller. A RemoteException
 * stops the remaining calls and is logged.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzeg;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class VideoStateNotifier implements Runnable {
    public final AdVideoController controller;
    public final int oldState;
    public final int newState;
    public final boolean wasMuted;
    public final boolean isMuted;

    public VideoStateNotifier(AdVideoController controller, int state, int state2, boolean wasMuted, boolean muted) {
        this.controller = controller;
        this.oldState = state;
        this.newState = state2;
        this.wasMuted = wasMuted;
        this.isMuted = muted;
    }
    @Override
    public final void run() {
        AdVideoController controller = this.controller;
        int oldState = this.oldState;
        int newState = this.newState;
        boolean wasMuted = this.wasMuted;
        boolean isMuted = this.isMuted;
        // Reading and raising hasPlayed and all callbacks happen while holding controller.lock.
        synchronized (controller.lock) {

            // first report of state 1 since the controller was created
            boolean justStarted = (!controller.hasPlayed && newState == 1);

            // the state callbacks fire only when the state actually changed
            boolean playStart = (oldState != newState) && (newState == 1);
            // Codes 2 and 3 select the pause and end callbacks.
            boolean pauseSate = (oldState != newState) && (newState == 2);
            boolean endState = (oldState != newState) && (newState == 3);

            // This line only raises hasPlayed and never clears it; a first change from 0 to 1
            // fires both zze and zzf, while a repeated 1 before any play fires only zze.
            controller.hasPlayed = controller.hasPlayed || justStarted;

            try {
                if (justStarted) {
                    zzeg remoteController = controller.remoteController;
                    if (remoteController != null) {
                        remoteController.zze();
                    }
                }
                if (playStart) {
                    zzeg remoteController = controller.remoteController;
                    if (remoteController != null) {
                        remoteController.zzf();
                    }
                }
                if (pauseSate) {
                    zzeg remoteController = controller.remoteController;
                    if (remoteController != null) {
                        remoteController.zzg();
                    }
                }
                if (endState) {
                    zzeg remoteController = controller.remoteController;
                    if (remoteController != null) {
                        remoteController.zzh();
                    }
                    // Runs even when remoteController is null, but is skipped if zzh throws.
                    controller.contentController.zzz();
                }
                // Reported apart from any state change, passing the new muted value.
                if (wasMuted != isMuted) {
                    zzeg remoteController = controller.remoteController;
                    if (remoteController != null) {
                        remoteController.zzi(isMuted);
                    }
                }
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            }
        }
    }
}
