/*
 * Ties an AudioTrack stream-event listener to a Handler so that both can be torn down together.
 * The renderer constructor only creates a handler on the calling thread's Looper and a listener.
 * The track constructor also registers that listener on the holder's track through a
 * HandlerExecutor. detach or detachTrack unregisters the listener and drops queued handler work.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioStreamEventHandler {
    public final Object owner;
    public final Handler handler;
    public final Object callback;

    public AudioStreamEventHandler(AudioRenderer audioRenderer) {
        this.owner = audioRenderer;
        // Binds to the current thread's Looper, so this constructor must run on a thread that has
        // one.
        this.handler = new Handler(Looper.myLooper());
        this.callback = new StreamEventListener(this, (byte) 0);
    }

    public AudioStreamEventHandler(TrackHolder trackHolder) {
        this.owner = trackHolder;
        this.handler = TextConstants.createHandler();
        this.callback = new StreamEventListener(this, (byte) 1);
        HandlerExecutor executor = new HandlerExecutor(this.handler, (byte) 7);
        AudioTrack.StreamEventCallback streamEventCallback = (AudioTrack.StreamEventCallback) this.callback;
        trackHolder.track.registerStreamEventCallback(executor, streamEventCallback);
    }

    public final void detach() {
        // The owner is cast to TrackHolder, so this only works on instances built by the track
        // constructor; a renderer-built instance throws ClassCastException here.
        StreamEventListener listener = (StreamEventListener) this.callback;
        ((TrackHolder) this.owner).track.unregisterStreamEventCallback(listener);
        // A null token matches everything, so every pending message and callback on this handler
        // is removed after unregistering.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void detachTrack(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback((StreamEventListener) this.callback);
        this.handler.removeCallbacksAndMessages(null);
    }
}
