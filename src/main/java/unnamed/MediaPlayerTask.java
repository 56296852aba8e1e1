/*
 * Runs one media-player operation on a VideoPlayer, chosen by the type byte: 0 creates and wires a
 * player, 1 starts playback and notifies listeners, 2 to 4 post handler messages, 5 releases the
 * handler, and any other value pauses. All state is read and written through VideoPlayer's static
 * accessors, so the task acts on whatever state the player holds when it runs. Most failures are
 * caught and dropped without changing the player's state further.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class MediaPlayerTask implements Runnable {
    public final byte type;
    public final VideoPlayer player;

    public MediaPlayerTask(VideoPlayer videoPlayer, byte b) {
        this.type = b;
        this.player = videoPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Creation is skipped when a player already exists, so running type 0 twice never
                // replaces a live player.
                if (VideoPlayer.getMediaPlayer(this.player) != null) {
                    return;
                }
                // If construction throws, the error is dropped and the null check below leaves the
                // VideoPlayer without a player.
                try {
                    VideoPlayer.setMediaPlayer(this.player, new MediaPlayerWrapper());
                } catch (Throwable th) {
                    th.getMessage();
                }
                if (VideoPlayer.getMediaPlayer(this.player) != null) {
                    VideoPlayer.getMediaPlayer(this.player);
                    // Sets status "0", then registers the VideoPlayer itself as every listener on
                    // the proxy, so prepared, completion, error, buffering, seek, info and size
                    // callbacks all return to it.
                    VideoPlayer.setStatus(this.player, "0");
                    ((VideoElementProxy) VideoPlayer.getMediaPlayer(this.player)).preparedListener = this.player;
                    ((VideoElementProxy) VideoPlayer.getMediaPlayer(this.player)).completionListener = this.player;
                    ((VideoElementProxy) VideoPlayer.getMediaPlayer(this.player)).errorListener = this.player;
                    ((VideoElementProxy) VideoPlayer.getMediaPlayer(this.player)).bufferingListener = this.player;
                    ((VideoElementProxy) VideoPlayer.getMediaPlayer(this.player)).seekCompleteListener = this.player;
                    ((VideoElementProxy) VideoPlayer.getMediaPlayer(this.player)).infoListener = this.player;
                    ((VideoElementProxy) VideoPlayer.getMediaPlayer(this.player)).videoSizeListener = this.player;
                    // Looping is turned off on a best-effort basis; a failure here does not undo
                    // the listener wiring above.
                    try {
                        ((MediaPlayerWrapper) VideoPlayer.getMediaPlayer(this.player)).mediaPlayer.setLooping(false);
                    } catch (Throwable unused) {
                    }
                    // A freshly created player starts out marked as not prepared.
                    VideoPlayer.setPrepared(this.player, false);
                    return;
                }
                return;
            case 1:
                // Start happens only when the player reports ready and a media player exists;
                // otherwise the task does nothing.
                if (this.player.isReady() && VideoPlayer.getMediaPlayer(this.player) != null) {
                    try {
                        ((MediaPlayerWrapper) VideoPlayer.getMediaPlayer(this.player)).mediaPlayer.start();
                        // Listeners are held weakly; cleared or null references are skipped, so
                        // collected listeners never cause a failure.
                        Iterator it = VideoPlayer.getListeners(this.player).iterator();
                        while (it.hasNext()) {
                            WeakReference weakReference = (WeakReference) it.next();
                            if (weakReference != null && weakReference.get() != null) {
                                ((PlayerListener) weakReference.get()).onEnd(this.player);
                            }
                        }
                        // State 206 is set only after start and the notifications succeed; an
                        // exception leaves the state unchanged.
                        VideoPlayer.setState(this.player, 206);
                        return;
                    } catch (Throwable th2) {
                        th2.getMessage();
                        return;
                    }
                }
                return;
            case 2:
                // Types 2 and 3 both send message 101 and type 4 sends 104; without a handler each
                // one does nothing.
                if (VideoPlayer.getHandler(this.player) != null) {
                    VideoPlayer.getHandler(this.player).sendEmptyMessage(101);
                    return;
                }
                return;
            case 3:
                if (VideoPlayer.getHandler(this.player) != null) {
                    VideoPlayer.getHandler(this.player).sendEmptyMessage(101);
                    return;
                }
                return;
            case 4:
                if (VideoPlayer.getHandler(this.player) != null) {
                    VideoPlayer.getHandler(this.player).sendEmptyMessage(104);
                    return;
                }
                return;
            case 5:
                // Needs both a handler and its looper. The handler reference is cleared only after
                // the release call returns, so a failure leaves it set.
                if (VideoPlayer.getHandler(this.player) != null && VideoPlayer.getHandler(this.player).getLooper() != null) {
                    try {
                        com.bytedance.sdk.component.syt.kq.kq.kq().kq(VideoPlayer.getHandler(this.player));
                        VideoPlayer.setHandler(this.player, (com.bytedance.sdk.component.utils.rs) null);
                        return;
                    } catch (Throwable unused2) {
                        return;
                    }
                }
                return;
            default:
                // Pauses and then records state 207 and not playing; if there is no media player
                // the access throws, the error is dropped and both fields stay as they were.
                try {
                    ((MediaPlayerWrapper) VideoPlayer.getMediaPlayer(this.player)).mediaPlayer.pause();
                    VideoPlayer.setState(this.player, 207);
                    VideoPlayer.setPlaying(this.player, false);
                    return;
                } catch (Throwable unused3) {
                    return;
                }
        }
    }
}
