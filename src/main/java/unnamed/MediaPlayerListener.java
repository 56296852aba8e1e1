/*
 * Adapts one platform MediaPlayer's seven callback interfaces onto a MediaPlayerWrapper. Each
 * callback fetches the wrapper from a weak reference and reads the matching listener field on it.
 * If both exist, it forwards the event, passing the wrapper in place of the raw MediaPlayer. Every
 * forward is wrapped in a catch-all, so nothing a listener throws escapes back into the platform
 * callback. onError and onInfo report an event as handled only when a listener exists and returns
 * true.
 */
package unnamed;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class MediaPlayerListener implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Weak, so this listener, once registered with the MediaPlayer, does not keep the wrapper
     * alive. After the wrapper is collected, every callback does nothing and the boolean ones
     * return false.
     */
    public final WeakReference playerRef;

    public MediaPlayerListener(MediaPlayerWrapper player) {
        this.playerRef = new WeakReference(player);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        try {
            // Listener fields are read when each event arrives, so a listener replaced on the
            // wrapper takes effect on the next callback.
            MediaPlayerWrapper player = (MediaPlayerWrapper) this.playerRef.get();
            if (player != null) {
                BufferingListener listener = player.bufferingListener;
                if (listener != null) {
                    listener.onBufferingUpdate(player, percent);
                }
            }
        } catch (Throwable throwable) {
            // 예외 처리는 무시합니다.
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            MediaPlayerWrapper player = (MediaPlayerWrapper) this.playerRef.get();
            if (player != null) {
                CompletionListener listener = player.completionListener;
                if (listener != null) {
                    listener.onCompletion(player);
                }
            }
        } catch (Throwable throwable) {
            // 예외 처리는 무시합니다.
        }
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            MediaPlayerWrapper player = (MediaPlayerWrapper) this.playerRef.get();
            if (player != null) {
                ErrorListener listener = player.errorListener;
                if (listener != null && listener.onError(player, what, extra)) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
            // 예외 처리는 무시합니다.
        }
        // Returning false tells MediaPlayer the error was not handled, and the platform then goes
        // on to call its completion listener.
        return false;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        try {
            MediaPlayerWrapper player = (MediaPlayerWrapper) this.playerRef.get();
            if (player != null) {
                InfoListener listener = player.infoListener;
                if (listener != null && listener.onInfo(player, what, extra)) {
                    return true;
                }
            }
        } catch (Throwable throwable) {
            // 예외 처리는 무시합니다.
        }
        // False also covers a missing wrapper, a missing listener or a thrown exception.
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            MediaPlayerWrapper player = (MediaPlayerWrapper) this.playerRef.get();
            if (player != null) {
                PreparedListener listener = player.preparedListener;
                if (listener != null) {
                    listener.onPrepared(player);
                }
            }
        } catch (Throwable throwable) {
            // 예외 처리는 무시합니다.
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            MediaPlayerWrapper player = (MediaPlayerWrapper) this.playerRef.get();
            if (player != null) {
                SeekCompleteListener listener = player.seekCompleteListener;
                if (listener != null) {
                    listener.onSeekComplete(player);
                }
            }
        } catch (Throwable throwable) {
            // 예외 처리는 무시합니다.
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        try {
            MediaPlayerWrapper player = (MediaPlayerWrapper) this.playerRef.get();
            if (player != null) {
                VideoSizeListener listener = player.videoSizeListener;
                if (listener != null) {
                    // Width and height pass straight through; the two trailing arguments are
                    // always 1.
                    listener.onVideoSizeChanged(player, width, height, 1, 1);
                }
            }
        } catch (Throwable throwable) {
            // 예외 처리는 무시합니다.
        }
    }
}
